/*
 * Creates a new MiniJalvedorReducer on each get() from the CTA navigator and a calculator factory,
 * so every caller receives its own reducer instance. The navigator and calculator factory inside
 * it are whatever their providers return.
 */
package app.di.factory

import coredi.CoreComponent as AppModule
import betslipdi.JalvedorModule
import betslipdomain.JalvedorCalculatorFactory
import app.di4.Factory
import minibetslip.MiniJalvedorReducer
import cta.CtaNavigator as JalvedorNavigator

class MiniJalvedorReducerFactory(private val module: JalvedorModule, private val ctaNavigatorProvider:
    AppModule.NavigatorProvider, private val calculatorFactory: JalvedorSwitchingProvider) : Factory<Any> {
  override fun get(): Any {
    val ctaNavigator = ctaNavigatorProvider.get() as JalvedorNavigator
    // JalvedorSwitchingProvider is untyped, so it must return a JalvedorCalculatorFactory here.
    val jalvedorCalculatorFactory = calculatorFactory.get() as JalvedorCalculatorFactory
    return MiniJalvedorReducer(ctaNavigator,jalvedorCalculatorFactory)
  }

}
