package onboarding

import app.init.AppDependencies
import components.ComponentProvider

/** The onboarding feature module: the components it registers at start, built from [dependencies]. */
class OnboardingComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = emptyList()
}
