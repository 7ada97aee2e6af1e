package app.obnetro

import app.jalvedor.ResultDataSourceFactory
import app.format.CtaJalvedorType
import app.navigation.Navigator

class CtaJalvedorHolder(
  val ctaNavigator: Navigator,
  jalvedorCalculatorFactory: ResultDataSourceFactory
) {

  /**
   * The calculator is created once, with the CTA jalvedor type, when the holder is built.
   */
  val jalvedorCalculator = jalvedorCalculatorFactory.create(CtaJalvedorType)
}
