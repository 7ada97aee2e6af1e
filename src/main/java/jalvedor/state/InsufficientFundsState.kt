package jalvedor.state

/** A placement's answer when the balance is short of the stake by [missingAmount]. */
data class InsufficientFundsState(val missingAmount: Double)
