/*
 * Declares a Koin module where the holder, wrapper and use case are recreated on each injection,
 * while both repositories are singletons shared across all consumers.
 */
package competition.di

import sportsdata.CompetitionRepository
import sportsdata.WidgetRepository
import org.koin.dsl.module
import velderio.featured.CompetitionHolder
import velderio.featured.CompetitionRepositoryWrapper
import velderio.featured.GetFeaturedWidgetsUseCase

object CompetitionModule {
    val module = module {
        factory { CompetitionHolder(get()) }
        factory { CompetitionRepositoryWrapper(get()) }
        factory { GetFeaturedWidgetsUseCase(get()) }
        single { CompetitionRepository(get()) }
        single { WidgetRepository(get()) }
    }
}
