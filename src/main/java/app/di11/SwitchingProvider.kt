/*
 * Dagger factory that builds one of two objects, chosen by id, after casting the untyped module
 * and the two providers to the types that branch expects. Id 0 builds an ObjectMapperProvider from
 * a Context and an ObjectMapper; any other id builds an AttributionAccountTracker from an account
 * manager and an attribution tracker.
 */
package app.di11

import Bj.ColorAndInflateHelper
import Dt.CommonHelpers
import dagger.internal.Factory
import javax.inject.Provider
import W5.AccountServiceFactory
import android.content.Context
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.analytics.trackingtools.attribution.AttributionTrack
import com.fasterxml.jackson.databind.ObjectMapper
import mb.CoreProviders
import ni.ObjectMapperProvider
import app.splash.module.SplashModule
import tb.AttributionAccountTracker

class SwitchingProvider(
    private val module: Any,
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val id: Int,
) : Factory<Any> {

    override fun `get`(): Any {
        // Any id other than 0, including negative ones, takes the else branch; a provider of the
        // wrong type for the chosen branch makes its cast throw ClassCastException.
        when (id) {
            0 -> {
                module as ColorAndInflateHelper
                return ObjectMapperProvider(
                    (this.firstProvider as SplashModule.ContextHolder).get() as Context,
                    (this.secondProvider as AccountServiceFactory).get() as ObjectMapper
                )
            }
            else -> {
                module as CommonHelpers
                return AttributionAccountTracker((this.firstProvider as CoreProviders.AccountManagerProvider).get() as AccountManagerProxy, (this.secondProvider as CoreProviders.AttributionTrackProvider).get() as AttributionTrack)
            }
        }
    }

}
