/*
 * Declares the contract for a component that produces InPlayWidget instances on request.
 */
package app.widgets.di

import widgets.InPlayWidget

internal interface InPlayWidgetComponent {
    fun createWidget(): InPlayWidget
}
