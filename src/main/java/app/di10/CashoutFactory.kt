/*
 * Produces either a cashout CTA handler or a cashout repository from one wrapped provider, picked
 * by kind. The constructor sets kind: the one-argument form gives kind 1 and the KoinProvider form
 * gives kind 0.
 */
package app.di10

import app.di4.Factory
import app.di4.Provider2
import cashoutui.CashoutCtaHandler
import datarepositories.CashoutRepository
import datasources.CashoutSource
import navigation.CashoutNavigation

class CashoutFactory : Factory<Any> {
    // 0 builds the cashout CTA handler, any other value the cashout repository
    val kind: Int
    val navigationProvider: Provider2<*>

    constructor(navigationProvider: Provider2<*>) {
        kind = 1
        this.navigationProvider = navigationProvider
    }

    constructor(koinProvider: KoinProvider, navigationProvider: Provider2<*>) {
        kind = 0
        this.navigationProvider = navigationProvider
    }

    /**
     * Each call builds a new object, and the cast throws if the provider's result does not match
     * the type that kind expects.
     */
    override fun get(): Any {
        return when (kind) {
            0 -> CashoutCtaHandler(navigationProvider.get() as CashoutNavigation)
            else -> CashoutRepository(navigationProvider.get() as CashoutSource)
        }
    }
}
