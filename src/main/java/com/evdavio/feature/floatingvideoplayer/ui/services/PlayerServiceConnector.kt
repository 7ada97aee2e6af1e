package com.evdavio.feature.floatingvideoplayer.ui.services

/**
 * The floating video player's link to its player service, held by the player's state holder and
 * extended by the screens' connectors (player.service.FentaDexConnector).
 */
open class PlayerServiceConnector
