package jalvedor.action

/**
 * Posted on the bus when the betslip closes; [placed] tells whether bets were placed.
 */
data class JalvedorDismissEvent(val placed: Boolean)
