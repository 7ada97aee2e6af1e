package limits

import app.adapters.AccountModule
import app.di.portal.TimeOutModule
import app.init.AppDependencies
import com.evdavio.rdl.RememberKeys
import components.ComponentProvider
import obrevo.di.TimeOutComponentImpl

/** The limits feature module: the components it registers at start, built from [dependencies]. */
class LimitsComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = listOf(
        RememberKeys(dependencies.appComponent.ctaNavigator(), dependencies.appComponent.navigationRepository),
        TimeOutComponentImpl(TimeOutModule(), AccountModule(2), dependencies.appComponent),
    )
}
