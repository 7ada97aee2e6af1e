/*
 * Defers scrolling the fragment's upcoming-events navigation to a fixed position until run.
 */
package app.ui

import com.evdavio.feature.velderio.ui.views.fragments.inplay.eventlevel.EventLevelFragment

public class ScrollToPositionTask(public val fragment: EventLevelFragment, public val position: Int) : Runnable {
  override fun run() = fragment.upcomingEventsNavigation.scrollToPosition(position)
}
