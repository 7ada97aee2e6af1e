/*
 * Wraps three bound function references in one one-argument function and chooses among them by
 * caseIndex. Two cases forward the argument to a presenter or a view model. The last case applies
 * a drag delta to a PullIndicatorState: it updates the pulled distance and the displayed position
 * and returns how much of the delta was used.
 */
package app.account.presenters

import cashout.ApproveEarlyCashoutViewModel
import com.evdavio.pgate.data.models.PushGatewayCashoutModel
import indicator.PullIndicatorState

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.pow

class ReferenceHandler(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int, @JvmField val caseIndex: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when(caseIndex) {
            0 -> {//errorOnApplyingPeriod
                // Returns the Unit produced by the presenter's own error handler.
                return (receiver as SelfExclusionPresenter).errorOnApplyingPeriod(p1 as Exception)
            }
            1 -> {//onEarlyCashoutFee
                (receiver as ApproveEarlyCashoutViewModel).onEarlyCashoutFee(p1 as PushGatewayCashoutModel)
                return Unit
            }
            else -> {//apply a pull delta, returning the consumed part
                // Accepts any Number, so an Int or Double delta works as well as a Float.
                val delta = (p1 as Number).toFloat()
                val state = receiver as PullIndicatorState
                var result = 0.0f
                // While refreshing, nothing is consumed and 0 is returned, so the delta is left
                // for others to use.
                if (!state.isRefreshing()) {
                    val distance = state.distancePulled
                    // Distance never goes below zero. With a distance of 10 and a delta of -15,
                    // the new distance is 0.
                    val newDistance = (distance.read() + delta).coerceAtLeast(0.0f)
                    // In that example consumed is -10, only the part of the drag actually applied.
                    val consumed = newDistance - distance.read()
                    distance.write(newDistance)
                    val threshold = state.threshold
                    val position: Float
                    if (state.pullDistance() <= threshold.read()) {
                        position = state.pullDistance()
                    } else {
                        // Past the threshold the offset grows with a tension curve, capped at twice the threshold
                        var overshoot = 0.0f
                        // With pullDistance 150 and threshold 100, excess is 0.5. A negative
                        // excess is clamped to 0 below.
                        val excess = Math.abs(state.pullDistance() / threshold.read()) - 1.0f
                        if (!(excess < 0.0f)) {
                            overshoot = excess
                        }
                        if (overshoot > 2.0f) {
                            overshoot = 2.0f
                        }
                        // For an overshoot of 0.5, tension is 0.5 - 0.0625 = 0.4375, which gives a
                        // position of 143.75. At the cap of 2, tension is 1, so the position is
                        // 200.
                        val tension = overshoot - overshoot.pow(2) / 4
                        position = threshold.read() * tension + threshold.read()
                    }
                    state.position.write(position)
                    result = consumed
                }
                return result
            }
        }
    }
}
