/*
 * Logs a throwable at error level through the Timber forest held as the reference's bound
 * receiver.
 */
package app.handlers

import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber

/**
 * Bound function reference that logs a throwable through Timber.
 */
class ErrorLogFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Throwable, Any?> {

    /**
     * Throws a cast exception unless the bound receiver is a Timber forest, and returns Unit.
     */
    override fun invoke(throwable: Throwable) {
        (receiver as Timber.Forest).e(throwable)
    }
}
