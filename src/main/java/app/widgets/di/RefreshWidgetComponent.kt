/*
 * Declares the contract for a component that produces RefreshWidget instances on request.
 */
package app.widgets.di

import widgets.RefreshWidget

internal interface RefreshWidgetComponent {
    fun createWidget(): RefreshWidget
}
