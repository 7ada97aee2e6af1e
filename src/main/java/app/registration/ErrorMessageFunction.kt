/*
 * Wraps one of two function references as a one-argument function, and the constructor used
 * decides which. Kind 0 passes the argument as a nullable String to the fragment's
 * showErrorMessage and returns Unit. Kind 1 starts the factory's suspending create with the
 * argument as its Continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.registration

import androidx.paging.SuspendingPagingSourceFactory
import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

class ErrorMessageFunction : FunctionReferenceImpl, (Any?) -> Any? {
    val kind: Int

    constructor(target: Any?) : super(
        1,
        target,
        RegistrationFragment::class.java,
        "showErrorMessage",
        "showErrorMessage(Ljava/lang/String;)V",
        0
    ) {
        kind = 0
    }

    /**
     * The given function becomes the receiver; invoke casts it to SuspendingPagingSourceFactory and expects a Continuation
     * argument.
     */
    constructor(function: Function0<*>) : super(
        1,
        function,
        SuspendingPagingSourceFactory::class.java,
        "create",
        "create(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0
    ) {
        kind = 1
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind){
            0 -> {
                (receiver as RegistrationFragment).showErrorMessage(p1 as String?)
                Unit
            }
            else -> {
                // startCoroutineUninterceptedOrReturn runs create on the calling thread and
                // returns either its value or COROUTINE_SUSPENDED, in which case the result is
                // delivered later to the passed Continuation.
                with(receiver as SuspendingPagingSourceFactory<*, *>){
                    (suspend { create() }).startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
                }
            }
        }
    }
}
