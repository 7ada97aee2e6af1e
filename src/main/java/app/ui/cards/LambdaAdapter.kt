/*
 * Adapts several single-argument callbacks to one Function1 type, with caseIndex choosing the
 * behaviour and the cast that target receives. Each case except 3 returns Unit, and case 3 returns
 * a traversal action.
 */
package app.ui.cards

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Ref

internal class LambdaAdapter(private val target: Any?, private val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * Selects case 1, so the block receives an animation's value and velocity.
     */
    constructor(block: Function2<*, *, *>) : this(block, 1)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> {
            P1.A_2.a(arg as SemanticsPropertyReceiver, target as P1.y_2)
            Unit
        }
        1 -> {
            val scope = arg as AnimationScope<*, *>
            val value = scope.value
            val converter = Float.VectorConverter as TwoWayConverter<Float, AnimationVector>
            // The velocity vector is turned back into a Float with the same converter used for
            // Float animations.
            val velocity = converter.convertFromVector(scope.velocityVector)
            (target as Function2<Any?, Any?, Any?>).invoke(value, velocity)
            Unit
        }
        2 -> {
            (target as MutableLiveData<Any?>).value = arg
            Unit
        }
        3 -> {
            val node = arg as androidx.compose.ui.input.pointer.e
            // When node.q is true, the node is stored in the ObjectRef and traversal continues, or
            // skips the node's subtree if node.p is also true.
            var action = TraverseDescendantsAction.ContinueTraversal
            if (node.q) {
                (target as Ref.ObjectRef<Any?>).element = node
                if (node.p) {
                    action = TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                }
            }
            action
        }
        4 -> {
            (target as k0.s0_2).b(arg as Offset)
            Unit
        }
        else -> {
            // Any caseIndex above 4 lands here, and the argument is narrowed to Long first.
            val v = (arg as Number).toLong()
            (target as app.animation.O1_2).a(v)
            Unit
        }
    }
}
