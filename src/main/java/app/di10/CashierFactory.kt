/*
 * Builds a CashierHandler on each get call from the cashier navigation, a CTA navigator built from
 * a KoinProvider module, and a boolean read from the feature flag service.
 */
package app.di10

import app.di4.Factory
import app.di4.Provider2
import appproviders.CtaNavigatorFactory
import cashierui.CashierHandler
import coreproviders.FeatureFlagFactory
import coreproviders.FeatureFlagModule
import navigation.CashierNavigation

class CashierFactory(
    koinProvider: KoinProvider,
    val cashierNavigationProvider: Provider2<*>,
    val featureFlagFactory: FeatureFlagFactory,
    val ctaNavigatorFactory: CtaNavigatorFactory
) : Factory<CashierHandler> {

    override fun get(): CashierHandler {
        val cashierNavigation = cashierNavigationProvider.get() as CashierNavigation
        val featureFlag = FeatureFlagFactory.provideFeatureFlag(featureFlagFactory.module as FeatureFlagModule)
        val ctaNavigator = CtaNavigatorFactory.provideCtaNavigator(ctaNavigatorFactory.module as KoinProvider)
        // The flag is read once per get call and passed as a plain boolean, so a flag change only
        // reaches a handler built after it.
        val isAsiaCashierEnabled = featureFlag.isEnabled("AD_4077_ASIA_CASHIER")
        return CashierHandler(cashierNavigation, isAsiaCashierEnabled, ctaNavigator)
    }
}
