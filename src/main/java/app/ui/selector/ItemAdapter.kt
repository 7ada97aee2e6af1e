/*
 * Adapter that builds a SelectorViewHolder around the row view returned by getView for each row it
 * creates.
 */
package app.ui.selector

import adapter.BaseAdapter
import android.view.ViewGroup
import app.ui.adapter.BaseViewHolder

class ItemAdapter<T>(resId: Int) : BaseAdapter(resId)
{ override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*> = SelectorViewHolder<T>(getView(viewGroup))
}
