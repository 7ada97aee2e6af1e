package com.evdavio.feature.obrevo.ui.viewmodels

/** What the customer does on the gambling-support page. */
sealed class AccountClosureEvent {
    /** The customer asks to go on and close the account. */
    object Requested : AccountClosureEvent()
}
