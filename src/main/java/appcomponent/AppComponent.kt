package appcomponent

import android.app.Application
import com.evdavio.core.api.API
import com.evdavio.core.api.PushGatewayServiceModule
import com.evdavio.core.api.PushGatewayServiceModule_ProvidePushGatewayServiceFactory
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import coredi.CoreComponent
import ctcdi.CtcModule
import network.NetworkModule
import retrofitfactory.RetrofitFactory
import retrofit2.Retrofit

/**
 * The app-wide component: the services and providers that the feature components and the
 * Application's wiring take. Built once, by the Application's dependencies.
 */
class AppComponent(@JvmField val application: Application) {
    fun bus(): Bus = Bus.getInstance()
    fun webSocketService(): WebSocketService = API.pushGatewayService
    fun retrofit(): Retrofit = API.retrofit
    /** The push gateway's flows, over the app's one push socket. */
    @JvmField val pushGatewayServiceFactory = PushGatewayServiceModule_ProvidePushGatewayServiceFactory.create(PushGatewayServiceModule())
    /** The network module that the notifications bindings take. */
    @JvmField val networkClient = NetworkModule()
    /** The crack-the-code zone's module, which the zone's bindings take. */
    @JvmField val dispatchers = CtcModule()
    /** The Retrofit binding of [networkClient], which the zone's API service takes. */
    @JvmField val schedulers = RetrofitFactory(networkClient)
    fun getMainActivityViewModel() = com.evdavio.bettingapp.presentation.views.activities.main.MainActivityViewModel(topnavigation.TopNavigationUseCase(topnavigation.TopNavigationRepository(com.evdavio.core.api.API.retrofit.create(com.evdavio.feature.topnavigation.domain.TopNavigationApi::class.java))))
    /** The running app's state: its id and version from its package, and the start screen's state. */
    @JvmField val appState = application.packageManager.getPackageInfo(application.packageName, 0).let { com.evdavio.commons.domain.state.AppState(application.packageName, it.versionName.orEmpty(), androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(it).toInt()) }
}
