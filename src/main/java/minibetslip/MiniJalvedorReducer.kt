package minibetslip

import betslipdomain.JalvedorCalculatorFactory
import cta.CtaNavigator

/**
 * Builds the quick (mini) betslip's next state; each betslip presenter gets its own, with the
 * app's CTA navigator and the betslip's calculator factory.
 */
class MiniJalvedorReducer(
    val ctaNavigator: CtaNavigator,
    val calculatorFactory: JalvedorCalculatorFactory,
)
