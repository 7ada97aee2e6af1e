/*
 * Switches a game's favourite state through the repository and returns a Single that first runs a
 * favourites callback whenever it is subscribed.
 */
package app.casino.lobby

import app.casino.base.BaseUseCase
import app.casino.favourites.FavouriteSubscribeCallbacks
import app.casino.repository.CasinoRepository

import com.evdavio.feature.casino.domain.models.SwitchFavouriteGameData

import io.reactivex.internal.operators.single.SingleDoOnSubscribe
import javax.inject.Singleton
import kotlin.jvm.functions.Function1

@Singleton
class SwitchFavouriteGameUseCase(
    val casinoRepository: CasinoRepository
) : BaseUseCase(), Function1<SwitchFavouriteGameData, io.reactivex.Single<SwitchFavouriteGameData>> {
    override fun invoke(input: SwitchFavouriteGameData): SingleDoOnSubscribe<SwitchFavouriteGameData> {
        val switched = casinoRepository.switchFavouriteGame(input)
        val onSubscribe = FavouriteSubscribeCallbacks(this, 2)
        // The callback runs on every subscription, not when invoke is called, so each further
        // subscription runs it again.
        return SingleDoOnSubscribe(switched) { onSubscribe(it) }
    }
}
