package app.collections.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableSet.TrieNode
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableSet.a_2
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableSet.b_2
import hashing.HashSegments
import java.util.ConcurrentModificationException

class PersistentSetIterator<E>(val set : a_2<E>) : b_2<E>(set.c) {

    var lastReturned : E? = null
    var canRemove : Boolean = false
    /**
     * Snapshot of set.d taken when the iterator is made; next() compares against it to notice
     * outside changes.
     */
    var modCount = set.d

    override fun next() : E {
        // Any change to the set not made through this iterator's remove() makes the next call
        // throw.
        if (set.d != modCount)
            throw ConcurrentModificationException()
        return super.next().also {
            lastReturned = it
            canRemove = true
        }
    }

    override fun remove() {
        // remove() is allowed once per next(); a second call without next() throws.
        if (!canRemove)
            throw IllegalStateException()

        if (c) {
            // remember the element that follows the removed one and rebuild the path to it
            val currentState = a[b]
            currentState.a()
            val currentElement = currentState.a[currentState.b]
            // The set is changed only after the following element has been read, so that element
            // is still found by its old path.
            set.remove(lastReturned as E)
            // A null element is searched for with hash 0.
            buildPath(currentElement?.hashCode() ?: 0, set.c, currentElement as E, 0)
        } else {
            set.remove(lastReturned as E)
        }

        lastReturned = null
        canRemove = false
        // Resync so this iterator's own removal does not trip the check in next().
        modCount = set.d
    }

    fun buildPath(elementHash : Int, node: TrieNode<*>, element: E, depth: Int) {
        // When node.a is 0, the position comes from a linear search of node.b instead of from hash
        // bits.
        if (node.a == 0) {
            val index = node.b.indexOf(element)
            val state = this.a[depth]
            state.a = node.b
            state.b = index
            b = depth
            return
        }

        // Each depth reads the next 5 bits of the hash, e.g. depth 2 passes shift 10.
        val bitmap = 1 shl HashSegments.indexSegment(elementHash, depth * 5)
        val index = node.g(bitmap)
        val state = this.a[depth]
        state.a = node.b
        state.b = index
        // Keep descending while the slot holds a node; otherwise the element sits at this depth.
        when(val nextNode = node.b[index]) {
            is TrieNode<*> -> buildPath(elementHash, nextNode, element, depth + 1)
            else -> b = depth
        }
    }
}
