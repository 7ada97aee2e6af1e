/*
 * Searches casino games on top of RepositoryUseCase. The mappers, the status verifier and the
 * schedulers are all handed to the base class, so this subclass supplies only the SEARCH filter
 * parameters and the repository call.
 */
package app.casino.lobby

import com.evdavio.apiclient.data.models.casino.GetGamesInputModel
import com.evdavio.apiclient.data.models.casino.GamesModel as GetGamesOutputModel
import com.evdavio.feature.casino.domain.models.SoughtGames as GetGamesByCategoryOutput
import com.evdavio.feature.casino.domain.models.GetGamesInput
import app.async2.RepositoryUseCase
import app.di.services.CasinoRepositories
import app.casino.filters.GamesFilterParameters
import mappers.InputMapper
import mappers.OutputMapper
import verification.StatusVerifier
import io.reactivex.Scheduler

class SearchGamesUseCase(
    repositories: CasinoRepositories,
    inputMapper: InputMapper<GetGamesInput, GetGamesInputModel>,
    outputMapper: OutputMapper<GetGamesOutputModel, GamesFilterParameters, GetGamesByCategoryOutput>,
    statusVerifier: StatusVerifier,
    subscribeScheduler: Scheduler,
    observeScheduler: Scheduler
) : RepositoryUseCase<GetGamesInput, GetGamesInputModel, GamesFilterParameters, GetGamesOutputModel, GetGamesByCategoryOutput>(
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
     * The input is not read, so every search uses GamesFilterParameters.SEARCH; the lobby use case
     * returns LOBBY through the same OutputMapper type.
     */
    override fun mapParameters(input: Any?): GamesFilterParameters {
        return GamesFilterParameters.SEARCH
    }

    /**
     * Delegates the repository-level GetGamesInputModel to the inherited repository's
     * searchCasinoGames.
     */
    override fun loadFromRepository(input: GetGamesInputModel) = repository.searchCasinoGames(input)
}
