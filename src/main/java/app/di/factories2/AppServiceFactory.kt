/*
 * Builds one app object per get() call, picking the branch by the kind code fixed at construction
 * and pulling dependencies from the loosely typed module and provider fields. Each branch casts
 * those fields to the type it needs, so a mismatched kind and provider fails with
 * ClassCastException only when get() runs.
 */
package app.di.factories2

import app.di4.Factory
import app.di4.InstanceFactory
import app.di4.Provider2
import jalvedor.action.ValueProvider
import app.auth.di.ComponentAssembler
import app.di.providers.ModuleFactory
import app.injection.TextFieldText
import app.navigation3.IconResolver
import app.navigation3.NavigationItemFactory
import app.navigation3.AppNavigator
import app.permission.PermissionHandler
import app.registration3.PushyRegistrationRepository

import appnav.AppNavigationHandler
import device.DeviceInfo
import eventlevel.EventLevelUseCase
import features.FeatureFlagUseCase
import flagwiring.WiringComponent
import pushy.PushyModule

import com.evdavio.apiclient.data.services.inplay.EventLevelApiService
import com.evdavio.apiclient.data.services.pushy.PushyApiServices
import com.evdavio.feature.auth.domain.service.LicenceService
import com.evdavio.feature.flags.FeatureFlag

import android.content.Context

import javax.inject.Provider

import retrofit2.Retrofit

class AppServiceFactory(val module: Any, val provider: Provider<*>, val kind: Int) : Factory<Any> {
    /**
     * Sets up the push-registration case: b becomes module, c1 becomes provider and kind is fixed
     * at 6; pushyModule itself is not stored.
     */
    constructor(pushyModule: PushyModule, b: Provider2<*>, c1: ComponentAssembler.PermissionHandlerProvider) : this(b, c1, 6)

    override fun get(): Any {
        // Kind 7 and any code outside 0 to 6 fall through to the FeatureFlagUseCase branch.
        return when (kind) {
            0 -> EventLevelUseCase(provider.get() as com.evdavio.apiclient.data.services.inplay.EventLevelApiService)
            1 -> zendesk.classic.messaging.k_2(((module as InstanceFactory).instance as Context), (provider as ModuleFactory).get() as TextFieldText)
            2 -> NavigationItemFactory((provider as Provider2<*>).get() as IconResolver, null)
            3 -> AppNavigationHandler(provider.get() as AppNavigator)
            4 -> DeviceInfo(provider.get() as Context)
            5 -> {
                // Retrofit.create builds an implementation of the LicenceService interface, which
                // goes through ValueProvider.checkProvidesReturn before being returned.
                val service = (provider.get() as Retrofit).create(com.evdavio.feature.auth.domain.service.LicenceService::class.java)
                ValueProvider.checkProvidesReturn(service)
                service
            }
            6 -> {
                val services = (module as Provider2<*>).get() as PushyApiServices
                val pushyManager = (provider as ComponentAssembler.PermissionHandlerProvider).get() as PermissionHandler
                // reset() runs on the permission handler on every build of this kind, before the
                // repository is created from the push API services.
                pushyManager.reset()
                PushyRegistrationRepository(services)
            }
            else -> FeatureFlagUseCase((provider as WiringComponent.FeatureFlagProvider).get() as FeatureFlag)
        }
    }
}
