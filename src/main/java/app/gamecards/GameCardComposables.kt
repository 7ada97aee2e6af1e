@file:JvmName("GameCardComposables")

package app.gamecards

import androidx.compose.runtime.Composable
import com.evdavio.feature.casino.domain.models.Game

/** The card of [game] as the model holds it: its picture slot and, once known, its favourite badge. */
@Composable
fun GameCard(game: Game, onEvent: (CardEvent) -> Unit) =
    maintenanceMessage(game.id, "", null, game.isFavourite, false, "", onEvent)
