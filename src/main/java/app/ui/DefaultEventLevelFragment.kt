/*
 * Gives the event-level fragment an open subclass with no added members.
 */
package app.ui

import com.evdavio.feature.velderio.ui.views.fragments.inplay.eventlevel.EventLevelFragment

open class DefaultEventLevelFragment : EventLevelFragment() {
}
