package containers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.adapter.BaseViewHolder
import renderer.Renderer

/** A renderer whose rows are its [viewType] layout as it stands; binding a row draws nothing more. */
abstract class LayoutRenderer(viewType: Int) : Renderer(viewType) {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> =
        Holder(LayoutInflater.from(parent!!.context).inflate(viewType, parent, false))

    class Holder(view: View) : BaseViewHolder<Any?>(view) {
        override fun onBindView(item: Any?) {}
    }
}
