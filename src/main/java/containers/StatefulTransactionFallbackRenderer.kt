package containers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.adapter.BaseViewHolder
import renderer.Renderer

/**
 * The plain form of a transaction row, for lists that have no full transaction renderer: the
 * row's text in the [viewType] layout. [flags] is what its factory hands every renderer that
 * needs neither bus nor feature flag.
 */
class StatefulTransactionFallbackRenderer(viewType: Int, val flags: Int) : Renderer(viewType) {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> =
        Holder(LayoutInflater.from(parent!!.context).inflate(viewType, parent, false))

    class Holder(view: View) : BaseViewHolder<CharSequence>(view) {
        override fun onBindView(item: CharSequence) {
            (itemView as TextView).text = item
        }
    }
}
