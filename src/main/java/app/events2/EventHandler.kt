/*
 * Declares one callback that receives each JalvedorAction through onEvent.
 */
package app.events2

import jalvedor.action.JalvedorAction

interface EventHandler {
    fun onEvent(event: JalvedorAction)
}
