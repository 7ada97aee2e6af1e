/*
 * Keeps the suspended state of a getDelayedBetStatus call on the use case: a saved value, the
 * request, the latest result and a label. Each resumption stores the incoming result and calls
 * getDelayedBetStatus again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.jalvedor

import com.evdavio.apiclient.data.models.jalvedor.placebets.PlaceBetsRequestModel
import kotlin.coroutines.jvm.internal.ContinuationImpl

/* compiled from: PlaceBetUseCase.kt */
class GetDelayedBetStatusContinuation(
    @JvmField val useCase: PlaceBetUseCase,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    @JvmField
    var savedValue: Any? = null

    @JvmField
    var request: PlaceBetsRequestModel? = null

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its low bits; for example, a label of 1 becomes
        // Int.MIN_VALUE or 1.
        label = label or Int.MIN_VALUE
        return useCase.getDelayedBetStatus(null, 0, this)
    }
}
