package appcore

import android.app.Application
import app.di.AccountServiceFactory
import app.di.factory.MultiServiceFactory
import app.di4.Provider2
import app.env.di.EnvironmentProvider
import app.reflection.typequalifiers.ApiModule
import app.navigation.topnav.Session
import app.notifications.NotificationManager
import app.registration.RegistrationRouter
import app.sources.SessionSource
import app.splash.di.SplashPresenter
import app.splash.domain.Config
import app.splash.domain.Region
import app.splash.domain.User
import app.splash.module.SplashModule
import app.time.Clock
import com.evdavio.apiclient.data.services.common.HandshakeService
import com.evdavio.apiclient.data.services.common.SiteOptionsApiService
import com.evdavio.apiclient.data.services.timetable.TimetableService
import com.evdavio.core.api.API
import com.evdavio.feature.flags.FeatureFlag
import com.evdavio.feature.ratetheapp.domain.RateTheAppController
import com.evdavio.feature.splash.domain.usecases.GetDnsUseCase
import com.evdavio.feature.splash.domain.usecases.location.LocationUseCase
import components.ComponentProvider
import dns.DnsRepositoryProvider
import footerdi.FooterEntryPoint
import signupdi.SignUpEntryPoint
import app.init.AppDependencies
import javax.inject.Provider
import splashdi.SplashComponent
import storage.LocalStorageProvider

/** The app's screen components: the start screen's, and the footer view's and sign-up screen's entry points. */
class AppUiComponentProvider(private val deps: AppDependencies) : ComponentProvider {

    override fun components(): List<Any> = listOf(SplashComponent(Provider { splashPresenter() }), FooterEntryPoint(), SignUpEntryPoint())

    /**
     * A new presenter on each call, its handshake service and DNS use case from the first commit's
     * MultiServiceFactory (kinds 4 and 5), its region and clock from AccountServiceFactory (the site
     * options, kind 6, and the timetable, its last kind); API.retrofit follows the server the app's
     * setting names at that time.
     */
    private fun splashPresenter(): SplashPresenter {
        val application: Application = deps.appComponent.application
        val environment = EnvironmentProvider().get()
        val handshake = MultiServiceFactory(ApiModule(), Provider { API.retrofit }, 4).get() as HandshakeService
        val storage = Provider { LocalStorageProvider.provideLocalStorage(deps.storageModule) }
        val dnsUseCase = MultiServiceFactory(DnsRepositoryProvider(), storage, 5).get() as GetDnsUseCase
        val balanceSource = SplashModule.LocalStorageHolder(deps.appComponent.sessionRepository)
        val region = AccountServiceFactory(service(SiteOptionsApiService::class.java), balanceSource, 6).get() as Region
        val clock = AccountServiceFactory(Unit, service(TimetableService::class.java), 9).get() as Clock
        return SplashPresenter(
            deps.appComponent.accountManagerProxy(), environment, Config(handshake), dnsUseCase,
            LocationUseCase(application), region, Session(), deps.appComponent.appState, balanceSource.get(), SessionSource(),
            RateTheAppController(), NotificationManager(application), User(), RegistrationRouter(), clock,
            FeatureFlag.getInstance(),
        )
    }

    private fun service(type: Class<*>) = object : Provider2<Any> {
        override fun get(): Any = API.retrofit.create(type)
    }
}
