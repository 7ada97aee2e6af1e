package jalvedor.action

/**
 * The user took the decreased (re-offered) stake.
 */
object TakeDecreasedAction : JalvedorAction
