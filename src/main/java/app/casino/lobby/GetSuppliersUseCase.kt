/*
 * Observes the suppliers stored for a lobby type, runs a callback on each subscription, and maps
 * every emission through LobbyMappers kind 0 wrapped in DelegatingHandler.
 */
package app.casino.lobby

import app.casino.base.BaseUseCase
import app.casino.repository.CasinoLocalRepository

import com.evdavio.feature.casino.domain.models.GetSuppliersUseCaseInput

import kotlin.jvm.functions.Function1

class GetSuppliersUseCase(
    val localRepository: CasinoLocalRepository
) : BaseUseCase(), Function1<GetSuppliersUseCaseInput, io.reactivex.Observable<List<String>>> {
    override fun invoke(input: GetSuppliersUseCaseInput): io.reactivex.Observable<List<String>> {
        val suppliers = localRepository.observeSuppliers(input.lobbyType)
        val onSubscribe = LobbySubscribeCallbacks(this, 0)
        val subscribed = suppliers.doOnSubscribe { onSubscribe(it) }
        val mapper = LobbyMappers(0)
        // DelegatingHandler kind 0 casts its target to LobbyMappers, which matches the mapper
        // built just above.
        return subscribed.map(DelegatingHandler(mapper, 0))
    }
}
