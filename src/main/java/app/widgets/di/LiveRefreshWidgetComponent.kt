/*
 * Declares the contract for a component that produces LiveRefreshWidget instances on request.
 */
package app.widgets.di

import widgets.LiveRefreshWidget

internal interface LiveRefreshWidgetComponent {
    fun createWidget(): LiveRefreshWidget
}
