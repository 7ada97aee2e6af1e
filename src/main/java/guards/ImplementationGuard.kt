package guards

import bindings.BindingChecks

/**
 * The check that the DI factories run on a repository before they hand it on, under the name they
 * call it by; the check itself is [BindingChecks.checkBinding].
 */
object ImplementationGuard {
    @JvmStatic
    fun check(instance: Any, mockClassName: String) = BindingChecks.checkBinding(instance, mockClassName)
}
