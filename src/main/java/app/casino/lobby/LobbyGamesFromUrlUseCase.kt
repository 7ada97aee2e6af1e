package app.casino.lobby

import com.evdavio.apiclient.data.models.casino.GetGamesFromUrlInputModel
import com.evdavio.apiclient.data.models.casino.GetGamesOutputModel
import com.evdavio.feature.casino.domain.models.GetGamesByCategoryOutput
import com.evdavio.feature.casino.domain.models.GetGamesFromUrlInput
import app.async2.RepositoryUseCase
import app.di.services.CasinoRepositories
import app.casino.filters.GamesFilterParameters
import app.casino.mappers.InputMapper
import app.casino.mappers.OutputMapper
import app.casino.status.StatusVerifier
import io.reactivex.Scheduler

class LobbyGamesFromUrlUseCase(
    repositories: CasinoRepositories,
    inputMapper: InputMapper<GetGamesFromUrlInput, GetGamesFromUrlInputModel, GamesFilterParameters>,
    outputMapper: OutputMapper<GetGamesOutputModel, GetGamesByCategoryOutput, GamesFilterParameters>,
    statusVerifier: StatusVerifier,
    subscribeScheduler: Scheduler,
    observeScheduler: Scheduler
) : RepositoryUseCase<GetGamesOutputModel, GetGamesFromUrlInputModel, GetGamesByCategoryOutput, GamesFilterParameters,
        GetGamesFromUrlInput, CasinoRepositories>(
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
     * Every request uses the LOBBY filter parameters, whatever the input holds.
     */
    override fun mapParameters(input: GetGamesFromUrlInput): GamesFilterParameters {
        return GamesFilterParameters.LOBBY
    }

    /**
     * Receives the input model produced by the input mapper, not the domain input, and loads the
     * games from the URL it carries.
     */
    override fun loadFromRepository(
        input: GetGamesFromUrlInputModel
    ) = repositories.loadGamesFromUrl(input)
}
