/*
 * Creates one of six app objects on each get call, chosen by type. Dependencies come from provider
 * and, for type 2 only, from module too. In every other branch module is only cast to check its
 * class. The cast applied to provider differs by branch, so each type must be paired with the
 * matching provider class or the call fails with ClassCastException.
 */
package app.di6

import android.content.Context
import app.di4.Factory
import app.di4.Provider2
import app.di9.MainActivityComponent
import app.util.MiscUtils
import authmodule.AuthModule
import busmodule.BusModule
import casino.CasinoModule
import com.evdavio.apiclient.data.services.account.AuthApiService
import com.evdavio.apiclient.data.services.sports.VelderioApiService
import com.evdavio.core.analytics.trackingtools.attribution.AttributionTrack
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.feature.auth.domain.data.repository.ChangePasswordRepositoryImpl
import com.evdavio.feature.cashier.ui.viewmodel.CashierViewModel3
import com.evdavio.pgate.data.services.PushLowBalancePrompt
import events.BusEventHandler
import forms.FormComposable
import forms.FormState
import velderio.VelderioRepository
import units.DpUnits
import javax.inject.Provider

class AppDependencyProvider(val module: Any, val provider: Provider<*>, val type: Int) : Factory<Any> {

    override fun get(): Any =
        when (type) {
            0 -> {
                val context = provider.get() as Context
                module as MiscUtils
                // AttributionTrack receives the application context, not the given one, so it does
                // not hold on to a short-lived context.
                val applicationContext = context.applicationContext
                AttributionTrack(applicationContext)
            }

            1 -> {
                // Type 1 needs provider to be MainActivityComponent.ServiceProvider; a plain
                // Provider would fail the cast.
                val service = (provider as MainActivityComponent.ServiceProvider).get() as WebSocketService
                module as CasinoModule
                PushLowBalancePrompt(service)
            }

            2 -> {
                // This is the only branch that reads module, here as a Provider2 of the
                // FormComposable, pairing it with the FormState taken from provider.
                val form = (module as Provider2<*>).get() as FormComposable
                val state = (provider as Provider2<*>).get() as FormState
                CashierViewModel3(form, state)
            }

            3 -> {
                (provider as BusModule.BusProvider).get() as Bus
                // The Bus fetched above only has its class checked and is not kept;
                // BusEventHandler is built without arguments.
                module as DpUnits
                BusEventHandler()
            }

            4 -> {
                val service = (provider as AuthModule.ServiceProvider).get() as AuthApiService
                module as MiscUtils
                ChangePasswordRepositoryImpl(service)
            }

            else -> {
                // Every type other than 0 to 4 builds a VelderioRepository.
                val service = (provider as Provider2<*>).get() as VelderioApiService
                module as MiscUtils
                VelderioRepository(service)
            }
        }
}
