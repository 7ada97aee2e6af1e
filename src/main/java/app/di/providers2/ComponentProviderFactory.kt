/*
 * Constructs one of six presentation and domain objects chosen by kind: kinds 0 to 4 plus a
 * fallback. Here module carries the dependency itself and is read as a Provider2, a KoinProvider,
 * a javax Provider or a ServiceFactory depending on the branch, and what it yields goes to the new
 * object's constructor. Kind 0 and the fallback only check module's type and return an object
 * built with no arguments.
 */
package app.di.providers2

import app.casino.lobby.GetTranslationsUseCase
import app.di.factories2.ServiceFactory
import app.di.services.CasinoRepositories
import app.di10.KoinProvider
import app.di4.Factory
import app.di4.Provider2
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.feature.cashier.domain.data.api.CashierApiService
import com.evdavio.feature.cashier.domain.interactors.GetConfigurationWebView
import com.evdavio.feature.velderio.ui.presenters.inplay.eventlevel.collaborators.renderable.coupons.PriceItUpCouponChainElement
import renbelor.RenbeLorCtaHandler
import renbelor.RenbeLorNavigation
import di.renderable.RecyclerListFragment
import di.renderable.RenderableHolder
import javax.inject.Provider
import processor.ProcessorHolder
import pushgateway.ModuleProvider

class ComponentProviderFactory(val module: Any, val kind: Int) : Factory<Any> {

    override fun get(): Any {
        return when(kind) {
            1 -> {
                val module = (module as Provider2<*>).get() as RecyclerListFragment
                PriceItUpCouponChainElement(module)
            }
            2 -> {
                // Builds the navigation from the application context and MainActivity's fully
                // qualified class name, then hands it to the CTA handler, with a new navigation
                // made on each get().
                val module = (module as KoinProvider).let { provider ->
                    val mainClass = MainActivity::class.java
                    val className = mainClass.name
                    val a = provider.applicationContext
                    val navigation = RenbeLorNavigation(a, className)
                    navigation
                }
                RenbeLorCtaHandler(module)
            }
            3 -> {
                val module = (module as Provider<*>).get() as CasinoRepositories
                GetTranslationsUseCase(module)
            }
            4 -> {
                val module = (module as ServiceFactory).get() as CashierApiService
                GetConfigurationWebView(module)
            }
            0 -> {
                val module = module as CouponUtils
                RenderableHolder()
            }
            else -> {
                val module = module as ModuleProvider
                ProcessorHolder()
            }
        }
    }
}
