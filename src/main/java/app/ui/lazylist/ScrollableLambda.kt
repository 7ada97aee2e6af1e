/*
 * Runs one of several small behaviours picked by kind, each casting target and the argument to
 * what that branch expects; a mismatched type throws ClassCastException.
 */
package app.ui.lazylist

import androidx.compose.foundation.gestures.ScrollableContainerNode
import kotlin.jvm.internal.Ref
import app.animation.B4_2
import app.animation.k2_2
import app.animation.w3_2

/**
 * Single-argument callbacks grouped in one class; [kind] selects which one runs.
 */
class ScrollableLambda(
    private val kind: Int,
    private val target: Any
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Reads element p1 and discards it, so an out-of-range index throws; the result is
            // always null.
            0 -> { target as List<*>; target[p1 as Int]; return null }
            1 -> {
                val r = target as Ref.BooleanRef
                // Once true the flag stays true; while false it copies the node's enabled value.
                r.element = if (r.element == false) (p1 as ScrollableContainerNode).enabled else true
                // Returns true until an enabled node has been seen.
                return !r.element
            }
            2 -> {
                val h = target as Ref.ObjectRef<Any?>
                h.element = p1
                return Unit
            }
            3 -> {
                val s = p1 as androidx.compose.ui.graphics.m_2
                val t = target as androidx.compose.animation.core.b_2<*, *>
                val current = (t.d() as Number).toFloat()
                val left = w3_2.d(s, current)
                val right = w3_2.e(s, current)
                // Falls back to 1f when the divisor is zero, keeping the value finite.
                s.j(if (right == 0f) 1f else left / right)
                s.o0(w3_2.c)
                return Unit
            }
            else -> return (p1 as k2_2).a == target as B4_2
        }
    }
}
