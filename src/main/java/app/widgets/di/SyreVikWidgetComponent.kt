/*
 * Declares the contract for a component whose createWidget returns a LuckyDipWidget.
 */
package app.widgets.di

import widgets.LuckyDipWidget

internal interface SyreVikWidgetComponent {
    fun createWidget(): LuckyDipWidget
}
