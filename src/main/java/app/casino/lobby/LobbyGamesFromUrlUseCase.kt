/*
 * Loads lobby games from a URL on top of RepositoryUseCase. The mappers, the status verifier and
 * both schedulers go straight to the base class, so this subclass adds only the filter parameters
 * and the repository call. The `repository` used below is inherited and is not a constructor
 * parameter here.
 */
package app.casino.lobby

import com.evdavio.apiclient.data.models.casino.GetGamesFromUrlInputModel
import com.evdavio.apiclient.data.models.casino.GamesModel as GetGamesOutputModel
import com.evdavio.feature.casino.domain.models.SoughtGames as GetGamesByCategoryOutput
import com.evdavio.feature.casino.domain.models.GetGamesFromUrlInput
import app.async2.RepositoryUseCase
import app.di.services.CasinoRepositories
import app.casino.filters.GamesFilterParameters
import mappers.InputMapper
import mappers.OutputMapper
import verification.StatusVerifier
import io.reactivex.Scheduler

class LobbyGamesFromUrlUseCase(
    repositories: CasinoRepositories,
    inputMapper: InputMapper<GetGamesFromUrlInput, GetGamesFromUrlInputModel>,
    outputMapper: OutputMapper<GetGamesOutputModel, GamesFilterParameters, GetGamesByCategoryOutput>,
    statusVerifier: StatusVerifier,
    subscribeScheduler: Scheduler,
    observeScheduler: Scheduler
) : RepositoryUseCase<GetGamesFromUrlInput, GetGamesFromUrlInputModel, GamesFilterParameters, GetGamesOutputModel, GetGamesByCategoryOutput>(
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
     * The input is not read, so every request uses GamesFilterParameters.LOBBY.
     */
    override fun mapParameters(input: Any?): GamesFilterParameters {
        return GamesFilterParameters.LOBBY
    }

    /**
     * Takes the repository-level GetGamesFromUrlInputModel, not the domain input, and delegates to
     * the inherited repository's loadGamesFromUrl.
     */
    override fun loadFromRepository(
        input: GetGamesFromUrlInputModel
    ) = repository.loadGamesFromUrl(input)
}
