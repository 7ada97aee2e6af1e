/*
 * Declares Koin wiring where each requested view model instance gets its five constructor
 * arguments from the graph.
 */
package app.velderio.di

import com.evdavio.feature.velderio.competition.ui.CompetitionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

// Koin module providing the competition screen's view model
val diModule: Module = module {
    viewModel {
        // Each get() resolves by parameter type, so every argument type must be registered.
        CompetitionViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
