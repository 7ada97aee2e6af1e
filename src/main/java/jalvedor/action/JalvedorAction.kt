package jalvedor.action

/**
 * An action on the betslip (jalvedor) that its screens, CTAs and bus events carry.
 */
interface JalvedorAction
