package Xf

/**
 * Where a placed bet stands for cash-out: open, waiting for the user to confirm a cash-out, or no
 * longer active (settled or cashed out), when its row shows no info button.
 */
sealed class BetState {
    object Active : BetState()

    object ConfirmCashout : BetState()

    object Inactive : BetState()
}
