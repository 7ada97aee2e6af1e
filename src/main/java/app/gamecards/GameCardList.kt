@file:JvmName("GameCardList")

package app.gamecards

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.evdavio.feature.casino.ui.CasinoState

/** The lobby's games in a grid, one [GameCard] each (as many a row as fit), their clicks handed to [onEvent]. */
@Composable
fun GameCards(state: CasinoState, onEvent: (CardEvent) -> Unit) {
    LazyVerticalGrid(GridCells.Adaptive(120.dp)) {
        items(state.games) { GameCard(it, onEvent) }
    }
}
