package com.evdavio.feature.obrevo.ui.viewmodels

import portal.PortalItem

/** What the time-out screens report to their view model. */
sealed interface TimeOutEvent {
    /** The screen opened: load the time-out state. */
    data object Init : TimeOutEvent
    data class ItemSelected(val item: PortalItem) : TimeOutEvent
    data class OptionSelected(val option: String) : TimeOutEvent
    data class OnChangeDurationPassword(val password: String) : TimeOutEvent
    data object OnClickTimeoutPeriod : TimeOutEvent
    data object HowDoesItWork : TimeOutEvent
    data object ContactUs : TimeOutEvent
    data object Primary : TimeOutEvent
    data object Secondary : TimeOutEvent
    data object Triggered : TimeOutEvent
    data object Timeout : TimeOutEvent
}
