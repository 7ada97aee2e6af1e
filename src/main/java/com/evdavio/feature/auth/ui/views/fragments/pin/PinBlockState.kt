package com.evdavio.feature.auth.ui.views.fragments.pin

import session.BalanceSource

/**
 * What the PIN block runs when its call to action ([cta]) is pressed: the success and cancel
 * callbacks, the store that keeps the biometric choice, and the handler that a reset clears.
 */
class PinBlockState(
    val cta: Cta,
    val onSuccess: () -> Unit,
    val onCancel: () -> Unit,
    val balanceSource: BalanceSource,
    val resultHandler: ResultHandler,
) {
    /** The pressed call to action: the biometric switch, a reset, a skip, or (none of them) a plain go-on. */
    data class Cta(val isBiometric: Boolean = false, val isReset: Boolean = false, val isSkip: Boolean = false)

    /** Takes the block's result; a reset hands it null. */
    fun interface ResultHandler {
        fun handle(result: Any?)
    }
}
