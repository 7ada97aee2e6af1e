package com.evdavio.feature.obrevo.ui.viewmodels

import androidx.annotation.StringRes
import portal.PortalItem

/**
 * What the time-out screen shows: loading or error, the current time-out status, the period
 * slider with the password to confirm a period, the features a time-out blocks, and the
 * confirmation or error panel.
 */
data class TimeOutUiState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    @StringRes val statusRes: Int = 0,
    val showPeriodSelection: Boolean = false,
    val showSelectedPeriod: Boolean = false,
    val sliderItems: List<PortalItem> = emptyList(),
    val selectedPeriod: PortalItem = PortalItem(""),
    val password: String = "",
    val buttonText: String = "",
    val text: String = "",
    val description: String = "",
    /** Features still available during a time-out, and those blocked. */
    val featureTitle: List<String> = emptyList(),
    val featureItems: List<String> = emptyList(),
    val isHowDoesItWorkVisible: Boolean = false,
    val howDoesItWorkText: String = "",
    val showConfirmation: Boolean = false,
    /** Title, subtitle, body and action of the confirmation panel, in that order. */
    val confirmationTexts: List<String> = emptyList(),
    val showError: Boolean = false,
    val errorMessage: String = "",
)
