package appcomponent

import android.app.Application
import app.di4.Provider2
import app.init.AppContext
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.API
import com.evdavio.core.api.PushGatewayServiceModule
import com.evdavio.core.api.PushGatewayServiceModule_ProvidePushGatewayServiceFactory
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import coredi.CoreComponent
import coreproviders.AccountManagerProxyFactory
import cta.CtaNavigator
import ctcdi.CtcModule
import kotlinx.coroutines.CoroutineScope
import network.NetworkModule
import org.koin.core.component.get
import retrofit2.Retrofit
import retrofitfactory.RetrofitFactory

/**
 * The app-wide component: the services and providers that the feature components and the
 * Application's wiring take. Built once, by the Application's dependencies.
 */
class AppComponent(@JvmField val application: Application) : CoreComponent {
    /** Read on use: the dependencies build this component first, then the modules it reads. */
    private val deps get() = (application as AppContext).getDeps()
    override fun bus(): Bus = Bus.getInstance()
    override fun webSocketService(): WebSocketService = API.pushGatewayService
    override fun brandId(): String = deps.brandId()
    override fun accountManagerProxy(): AccountManagerProxy = AccountManagerProxyFactory.provideAccountManagerProxy(deps.accountModule)
    fun retrofit(): Retrofit = API.retrofit
    fun coroutineScope(): CoroutineScope = deps.appCoroutineScope()
    /** The push gateway's flows, over the app's one push socket. */
    @JvmField val pushGatewayServiceFactory = PushGatewayServiceModule_ProvidePushGatewayServiceFactory.create(PushGatewayServiceModule())
    /** The network module that the notifications bindings take. */
    @JvmField val networkClient = NetworkModule()
    /** The crack-the-code zone's module, which the zone's bindings take. */
    @JvmField val dispatchers = CtcModule()
    /** The Retrofit binding of [networkClient], which the zone's API service takes. */
    @JvmField val schedulers = RetrofitFactory(networkClient)
    /** The app bus's binding. */
    @JvmField val contextFactory = CoreComponent.BusProvider(this)
    /** The signed-in account's manager. */
    @JvmField val accountManagerProxyFactory = CoreComponent.AccountManagerProxyProvider(this)
    /** The app's one CTA navigator, the one the Application registers the processors on. */
    @JvmField val ctaNavigatorFactory = object : Provider2<CtaNavigator> {
        override fun get(): CtaNavigator = deps.navigationModule.get()
    }
    fun getMainActivityViewModel() = com.evdavio.bettingapp.presentation.views.activities.main.MainActivityViewModel(topnavigation.TopNavigationUseCase(topnavigation.TopNavigationRepository(retrofit().create(com.evdavio.feature.topnavigation.domain.TopNavigationApi::class.java))))
}
