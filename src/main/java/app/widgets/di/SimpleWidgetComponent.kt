/*
 * Declares the contract for a component that produces SimpleWidget instances on request.
 */
package app.widgets.di

import widgets.SimpleWidget

internal interface SimpleWidgetComponent {
    fun createWidget(): SimpleWidget
}
