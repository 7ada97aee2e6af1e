/*
 * Creates inbox message holders by inflating the layout whose resource id arrives as viewType, and
 * passes the shared presenter to each holder.
 */
package feature.inbox.ui

import adapters.BaseAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import presenters.CustomerInboxPresenter
import com.evdavio.feature.inbox.ui.views.recyclerview.holders.CustomerInboxMessageViewHolder
import app.ui.adapter.BaseViewHolder

class CustomerInboxAdapter(viewType: Int) : BaseAdapter(viewType) {
    /**
     * Must be assigned before the first holder is created, since reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: CustomerInboxPresenter

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*>? =
        CustomerInboxMessageViewHolder(
            LayoutInflater.from(parent?.context).inflate(viewType, parent, false),
            listener
        )
}
