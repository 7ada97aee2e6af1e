package racing

import app.adapters.AccountModule
import app.di2.DependencyFactory
import app.init.AppDependencies
import calrinex.di.CalriNexSelectRaceComponent
import calrinex.di.CalrinexResultComponent
import components.ComponentProvider
import network.NetworkModule
import result.ResultModule
import velderio.definitions.FeatureDefinitions

/** The racing feature module: the components it registers at start, built from [dependencies]. */
class RacingComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = listOf(
        // The race finder's filters (the factory's any-other-kind branch: 12 is past its numbered kinds).
        DependencyFactory<Any>(FeatureDefinitions(dependencies.appComponent), 12)(),
        // The race finder's race pages.
        CalriNexSelectRaceComponent(AccountModule(), NetworkModule(), dependencies.appComponent),
        // The race finder's results.
        CalrinexResultComponent(ResultModule(), NetworkModule(), dependencies.appComponent),
    )
}
