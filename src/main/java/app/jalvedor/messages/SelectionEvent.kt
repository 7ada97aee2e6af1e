package app.jalvedor.messages

import androidx.recyclerview.widget.RecyclerView
import app.jalvedor.ui.EvtaVioDataSourceImpl

/** A bet row's stake box was tapped: [source] is the row's data source, [position] its place in the list. */
class SelectionEvent(val source: EvtaVioDataSourceImpl) {
    var position: Int = RecyclerView.NO_POSITION
}
