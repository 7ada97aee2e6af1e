/*
 * Produces a value on demand for one of three cases picked by caseId, casting the untyped target
 * to what that case needs. Any caseId other than 0 or 1 treats the target as a no-argument
 * function.
 */
package app.ui.listeners3

import app.contactus.di.ContactUsComponent
import app.di.bindings.PromotionModuleBindings
import com.evdavio.commons.presentation.util.helpers.imageLoader.ImageLoader
import com.evdavio.feature.account.ui.presentation.activities.BaseAccountActivity
import com.google.android.gms.internal.measurement.Y1_2
import network.NetworkModule
import servicemodules.JalvedorServiceModule

class DeferredInvoker(@JvmField val target: Any, @JvmField val caseId: Int) : () -> Any {

    override fun invoke(): Any {
        return when (caseId) {
            0 -> {
                val __activity = target as BaseAccountActivity
                ImageLoader.newInstance(__activity)
            }
            1 -> {
                val module = target as PromotionModuleBindings
                val dependencies = module.dependencies
                // Every invoke builds a new component with fresh module instances; only the
                // dependencies come from the bindings object.
                ContactUsComponent(Y1_2(3), JalvedorServiceModule(6), NetworkModule(0), dependencies)
            }
            else -> {
                (target as Function0<*>).invoke()
                // The function's own result is dropped and Unit is returned, so callers of this
                // case only get its side effect.
                Unit
            }
        }
    }
}
