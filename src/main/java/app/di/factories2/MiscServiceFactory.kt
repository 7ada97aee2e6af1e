/*
 * Builds one of nine app objects per get() call, chosen by the kind code given at construction,
 * from a provider whose concrete type each branch casts to. A provider of the wrong type fails
 * only at get() with ClassCastException.
 */
package app.di.factories2

import app.di4.Factory
import app.di4.Provider2
import jalvedor.action.ValueProvider
import app.ui.messages.AndroidMessenger
import app.auth.di.AuthFragmentsComponent
import app.di.providers2.AccountServiceFactory
import app.livestream.LiveStreamInfoFetcher

import appcontext.ContextComponent
import authdata.AuthRepository
import checks.InstanceChecks
import features.FeatureFlagUseCase
import flagbindings.BindingsComponent
import launching.ActivityLauncher
import limits.BreachedLimitsErrorInteractor
import search.SearchTranslationsRepository
import searchdomain.SearchTranslationsUseCase

import com.evdavio.apiclient.data.services.account.AuthApiService
import com.evdavio.apiclient.data.services.account.DrateTraApiService
import com.evdavio.apiclient.data.services.inplay.EventLevelApiService
import com.evdavio.apiclient.data.services.streaming.LiveStreamApiService
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.feature.flags.FeatureFlag
import com.evdavio.feature.velderio.domain.interactors.inplay.eventlevel.GetEventCouponsByGroupId

import android.content.Context

import java.lang.ref.WeakReference

import javax.inject.Provider

class MiscServiceFactory(val module: Any, val provider: Provider<*>, val kind: Int) : Factory<Any> {
    override fun get(): Any {
        // Kind 8 and any code outside 0 to 7 fall through to the LiveStreamInfoFetcher branch,
        // which requires an AccountServiceFactory provider.
        return when (kind) {
            0 -> GetEventCouponsByGroupId(provider.get() as EventLevelApiService)
            1 -> ActivityLauncher(provider.get() as Context, MainActivity::class.java.name)
            2 -> {
                val interactor = BreachedLimitsErrorInteractor((provider as Provider2<*>).get() as com.evdavio.apiclient.data.services.account.DrateTraApiService)
                // The new interactor is passed with a fully qualified class name to
                // InstanceChecks.verifyInstance before being returned.
                InstanceChecks.verifyInstance(interactor, "com.evdavio.feature.dratetra.domain.BreachedLimitsErrorInteractorMock")
                interactor
            }
            // The Context is held through a WeakReference, so the messenger does not keep it from
            // being garbage collected.
            3 -> AndroidMessenger(WeakReference(provider.get() as Context))
            4 -> FeatureFlagUseCase((provider as BindingsComponent.FeatureFlagProvider).get() as FeatureFlag)
            5 -> SearchTranslationsUseCase((provider as Provider2<*>).get() as SearchTranslationsRepository)
            6 -> {
                // The PackageManager comes from the provided Context and goes through
                // ValueProvider.checkProvidesReturn before it is returned.
                val packageManager = ((provider as ContextComponent.ContextProvider).get() as Context).packageManager
                ValueProvider.checkProvidesReturn(packageManager)
                packageManager
            }
            7 -> AuthRepository((provider as AuthFragmentsComponent.AccountRepositoryProvider).get() as com.evdavio.apiclient.data.services.account.AuthApiService)
            else -> LiveStreamInfoFetcher((provider as AccountServiceFactory).get() as com.evdavio.apiclient.data.services.streaming.LiveStreamApiService)
        }
    }
}
