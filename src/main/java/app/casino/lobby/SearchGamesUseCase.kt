package app.casino.lobby

import com.evdavio.apiclient.data.models.casino.GetGamesInputModel
import com.evdavio.apiclient.data.models.casino.GetGamesOutputModel
import com.evdavio.feature.casino.domain.models.GetGamesByCategoryOutput
import com.evdavio.feature.casino.domain.models.GetGamesInput
import app.async2.RepositoryUseCase
import app.di.services.CasinoRepositories
import app.casino.filters.GamesFilterParameters
import app.casino.mappers.InputMapper
import app.casino.mappers.OutputMapper
import app.casino.status.StatusVerifier
import io.reactivex.Scheduler

class SearchGamesUseCase(
    repositories: CasinoRepositories,
    inputMapper: InputMapper<GetGamesInput, GetGamesInputModel, GamesFilterParameters>,
    outputMapper: OutputMapper<GetGamesOutputModel, GetGamesByCategoryOutput, GamesFilterParameters>,
    statusVerifier: StatusVerifier,
    subscribeScheduler: Scheduler,
    observeScheduler: Scheduler
) : RepositoryUseCase<GetGamesOutputModel, GetGamesInputModel, GetGamesByCategoryOutput, GamesFilterParameters, GetGamesInput, CasinoRepositories>(
    repositories,
    inputMapper,
    outputMapper,
    statusVerifier,
    subscribeScheduler,
    observeScheduler
) {

    // Always throws.
    constructor() : this(null!!, null!!, null!!, null!!, null!!, null!!)

    /**
     * Every search uses the SEARCH filter parameters, whatever the input holds.
     */
    override fun mapParameters(input: GetGamesInput): GamesFilterParameters {
        return GamesFilterParameters.SEARCH
    }

    /**
     * Receives the input model produced by the input mapper, not the domain input, and queries the
     * repositories' game search.
     */
    override fun loadFromRepository(input: GetGamesInputModel) = repositories.searchCasinoGames(input)
}
