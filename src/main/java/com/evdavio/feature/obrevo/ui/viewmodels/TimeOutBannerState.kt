package com.evdavio.feature.obrevo.ui.viewmodels

/** What the time-out banner shows: nothing, or the time-out in force and when it ends (epoch ms). */
sealed interface TimeOutBannerState {
    data object Hidden : TimeOutBannerState
    data class Shown(val expirationDate: Long) : TimeOutBannerState
}
