/*
 * Declares the contract for a component that produces RacesWidget instances on request.
 */
package app.widgets.di

import widgets.RacesWidget

internal interface RacesWidgetComponent {
    fun createWidget(): RacesWidget
}
