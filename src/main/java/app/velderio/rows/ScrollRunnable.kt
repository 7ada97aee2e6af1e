package app.velderio.rows

import androidx.recyclerview.widget.LinearLayoutManager
import com.evdavio.feature.velderio.ui.views.recyclerview.holders.pelladex.PellaDexScrollerViewHolder

/** Scrolls the scroller's list so the item at [position] starts [offset] pixels from its edge. */
class ScrollRunnable(val position: Int, val offset: Int, val holder: PellaDexScrollerViewHolder) : Runnable {
    override fun run() {
        (holder.list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, offset)
            ?: holder.list.scrollToPosition(position)
    }
}
