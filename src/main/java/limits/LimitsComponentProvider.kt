package limits

import app.adapters.AccountModule
import app.di2.StakeLimitsInjectorImpl
import app.di.portal.TimeOutModule
import app.init.AppDependencies
import app.obbevik.ObbeVikComponent
import app.session.SessionDependencies
import com.evdavio.rdl.RememberKeys
import components.ComponentProvider
import limitsmodule.NetworkModule
import obrevo.di.TimeOutComponentImpl
import obrevo.di.GamblingSupportComponentImpl
import obrevo.di.ProviderInjector
import app.di.portal.ClientBuilder
import app.di.portal.ConfigBuilder
import app.util3.SupportModule

/** The limits feature module: the components it registers at start, built from [dependencies]. */
class LimitsComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = listOf(
        RememberKeys(dependencies.appComponent.ctaNavigator(), dependencies.appComponent.navigationRepository),
        TimeOutComponentImpl(TimeOutModule(), AccountModule(2), dependencies.appComponent),
        ObbeVikComponent(NetworkModule(), object : SessionDependencies {
            override val retrofit get() = dependencies.appComponent.retrofit()
            override val storage get() = dependencies.appComponent.navigationRepository
            override val accountManagerProxy get() = dependencies.appComponent.accountManagerProxy()
        }),
        StakeLimitsInjectorImpl(dependencies.appComponent),
        // The gambling-support page's view model, as the first commit's MiscLambda kind 0 builds it.
        ProviderInjector(GamblingSupportComponentImpl(ClientBuilder(), ConfigBuilder(), AccountModule(2), dependencies.appComponent), SupportModule(2)),
    )
}
