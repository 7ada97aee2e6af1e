package betslipfeature

import app.init.AppDependencies
import com.evdavio.feature.jalvedor.ui.di.components.JalvedorComponent
import components.ComponentProvider

/** The jalvedor feature module: the components it registers at start, built from [dependencies]. */
class JalvedorComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = listOf(JalvedorComponent(dependencies))
}
