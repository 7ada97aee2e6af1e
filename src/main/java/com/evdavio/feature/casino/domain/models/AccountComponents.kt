package com.evdavio.feature.casino.domain.models

/** A lobby's components as the server gives them for the signed-in player, with the ids of the player's favourite games. */
data class AccountComponents(val components: List<Component>, val favouriteGames: List<Long>)

/** The components as they are kept on the device: each row tagged with the lobby section it was saved under. */
fun List<Component>.mapToDataModel(section: String): List<Component> =
    map { it.copy(payload = it.payload?.copy(category = section)) }
