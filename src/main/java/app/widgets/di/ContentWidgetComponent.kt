/*
 * Declares the contract for a component that produces ContentWidget instances on request.
 */
package app.widgets.di

import widgets.ContentWidget

interface ContentWidgetComponent {
    fun createWidget(): ContentWidget
}
