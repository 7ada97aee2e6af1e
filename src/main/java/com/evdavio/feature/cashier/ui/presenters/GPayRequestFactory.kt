package com.evdavio.feature.cashier.ui.presenters

/** Makes the Google Pay request for a deposit of an amount (as the deposit request writes it). */
class GPayRequestFactory {
    fun create(amount: String): Request = Request(amount)

    /** A Google Pay deposit request: its [amount]. */
    data class Request(val amount: String)
}
