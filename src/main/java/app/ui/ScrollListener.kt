/*
 * Listens to scrolls on a list laid out by a LinearLayoutManager that belongs to an event-level
 * fragment.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdavio.feature.velderio.ui.views.fragments.inplay.eventlevel.EventLevelFragment

class ScrollListener(
    val layoutManager: LinearLayoutManager,
    val fragment: EventLevelFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        layoutManager.findFirstVisibleItemPosition()
        // The position is looked up again here; findViewByPosition returns null when no item is
        // visible, so the view is used only when present.
        val view = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition())
        if (view != null) {
            view.getLeft()
        }
    }
}
