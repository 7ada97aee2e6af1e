/*
 * Wraps subscribePushGateway as a two-argument Kotlin function value, with its receiver, owner
 * class, name and JVM signature held by FunctionReferenceImpl.
 */
package app.di.providers3

import com.evdavio.pgate.data.services.PushGatewayBetUpdates
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [PushGatewayBetUpdates.subscribePushGateway].
 */
class SubscribePushGatewayReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    (List<String>, List<String>) -> Any? {
    /**
     * The receiver is cast on each call, so a receiver of another type fails only when invoked,
     * not when built.
     */
    override fun invoke(
        p0: List<String>,
        p1: List<String>,
    ) {
        (receiver as PushGatewayBetUpdates).subscribePushGateway(p0, p1)
    }
}
