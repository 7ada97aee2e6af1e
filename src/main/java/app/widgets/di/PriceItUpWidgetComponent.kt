/*
 * Declares the contract for a component that produces price-it-up widgets, typed as Hideable.
 */
package app.widgets.di

import widgets.Hideable

internal interface PriceItUpWidgetComponent {
    fun createWidget(): Hideable
}
