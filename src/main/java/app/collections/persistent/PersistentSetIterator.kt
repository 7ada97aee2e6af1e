package app.collections.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableSet.TrieNode
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableSet.PersistentHashSetBuilder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableSet.PersistentHashSetIterator
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.indexSegment
import java.util.ConcurrentModificationException

@Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")
class PersistentSetIterator<E>(val set : PersistentHashSetBuilder<E>) : PersistentHashSetIterator<E>(set.node), MutableIterator<E> {

    var lastReturned : E? = null
    var canRemove : Boolean = false
    /**
     * Snapshot of set.modCount taken when the iterator is made; next() compares against it to notice
     * outside changes.
     */
    var modCount = set.modCount

    override fun next() : E {
        // Any change to the set not made through this iterator's remove() makes the next call
        // throw.
        if (set.modCount != modCount)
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

        if (hasNext()) {
            // remember the element that follows the removed one and rebuild the path to it
            val currentElement = currentElement()
            // The set is changed only after the following element has been read, so that element
            // is still found by its old path.
            set.remove(lastReturned as E)
            // A null element is searched for with hash 0.
            buildPath(currentElement?.hashCode() ?: 0, set.node, currentElement as E, 0)
        } else {
            set.remove(lastReturned as E)
        }

        lastReturned = null
        canRemove = false
        // Resync so this iterator's own removal does not trip the check in next().
        modCount = set.modCount
    }

    @Suppress("EXPOSED_PARAMETER_TYPE")
    fun buildPath(elementHash : Int, node: TrieNode<*>, element: E, depth: Int) {
        // When node.bitmap is 0, the position comes from a linear search of node.buffer instead of from hash
        // bits.
        if (node.bitmap == 0) {
            val index = node.buffer.indexOf(element)
            path[depth].reset(node.buffer, index)
            pathLastIndex = depth
            return
        }

        // Each depth reads the next 5 bits of the hash, e.g. depth 2 passes shift 10.
        val bitmap = 1 shl indexSegment(elementHash, depth * 5)
        val index = node.indexOfCellAt(bitmap)
        path[depth].reset(node.buffer, index)
        // Keep descending while the slot holds a node; otherwise the element sits at this depth.
        when(val nextNode = node.buffer[index]) {
            is TrieNode<*> -> buildPath(elementHash, nextNode, element, depth + 1)
            else -> pathLastIndex = depth
        }
    }
}
