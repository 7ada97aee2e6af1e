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
    )
}
