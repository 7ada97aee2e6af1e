package renderer

import android.view.ViewGroup
import app.ui.adapter.BaseViewHolder

/** Builds the view holders of one row type of a server-driven list; [viewType] is the row's layout. */
abstract class Renderer(val viewType: Int) {
    abstract fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*>?
}
