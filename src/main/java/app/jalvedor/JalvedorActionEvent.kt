package app.jalvedor

import jalvedor.action.JalvedorAction

/** Posted on the bus to hand the betslip (jalvedor) an [action]. */
data class JalvedorActionEvent(val action: JalvedorAction)
