@file:JvmName("GameCardList")

package app.gamecards

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import com.evdavio.feature.casino.ui.CasinoState

/** The lobby's games side by side, one [GameCard] each, their clicks handed to [onEvent]. */
@Composable
fun GameCards(state: CasinoState, onEvent: (CardEvent) -> Unit) {
    Row {
        state.games.forEach { GameCard(it, onEvent) }
    }
}
