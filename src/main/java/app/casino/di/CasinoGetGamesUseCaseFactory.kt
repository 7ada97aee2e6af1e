/*
 * Constructs a new SearchGamesUseCase on each get() call from a repository, input and output
 * mappers, a status verifier and two schedulers, each read from its provider. The status verifier
 * and both schedulers come from untyped or component-specific providers and are cast, so a
 * mismatched binding only shows up as a ClassCastException at runtime.
 */
package app.casino.di

import dagger.internal.Factory
import app.casino.lobby.SearchGamesUseCase
import app.components.CasinoLobbyComponent
import app.di.services.CasinoRepositories
import app.casino.filters.GamesFilterParameters as GamesFilter
import mappers.InputMapper
import mappers.OutputMapper
import verification.StatusVerifier
import com.evdavio.apiclient.data.models.casino.GamesModel
import com.evdavio.apiclient.data.models.casino.GetGamesInputModel
import com.evdavio.feature.casino.domain.models.GetGamesInput
import com.evdavio.feature.casino.domain.models.SoughtGames
import javax.inject.Provider
import io.reactivex.Scheduler

class CasinoGetGamesUseCaseFactory(
  private val repositoryProvider: Provider<CasinoRepositories>,
  private val inputMapperProvider: Provider<InputMapper<GetGamesInput, GetGamesInputModel>>,
  private val outputMapperProvider: Provider<OutputMapper<GamesModel, GamesFilter, SoughtGames>>,
  private val statusVerifierProvider: Provider<*>,
  private val ioSchedulerProvider: CasinoLobbyComponent.IoSchedulerProvider,
  private val observerSchedulerProvider: CasinoLobbyComponent.ObserverSchedulerProvider
) : Factory<Any> {

  override fun get(): Any {
    val repository = repositoryProvider.get()
    val inputMapper = inputMapperProvider.get()
    val outputMapper = outputMapperProvider.get()
    val statusVerifier = statusVerifierProvider.get() as StatusVerifier
    // Both schedulers are cast to Scheduler, so swapping them still compiles.
    val ioScheduler = ioSchedulerProvider.get() as Scheduler
    val observerScheduler = observerSchedulerProvider.get() as Scheduler
    // Arguments are passed by position, so this order must follow the SearchGamesUseCase
    // constructor. The I/O scheduler goes fifth and the observer scheduler sixth.
    return SearchGamesUseCase(
      repository,
      inputMapper,
      outputMapper,
      statusVerifier,
      ioScheduler,
      observerScheduler
    )
  }
}
