/*
 * RecyclerView adapter that turns row payloads into partial updates of a nested adapter.
 */
package ui.rows

import app.ui.adapter.BaseViewHolder
import app.listeners.RowClickListener
import com.evdavio.commons.presentation.views.recyclerview.rows.BaseRendererAdapter
import ui.holders.PayloadViewHolder

class PayloadRendererAdapter(list: List<*>?, clickListener: RowClickListener?) :
    BaseRendererAdapter(list, clickListener) {

    // Partial updates carry [position] or [position, payload] lists that are forwarded to the holder's nested adapter
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        // No payloads means a full bind through the base adapter.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            (holder as? PayloadViewHolder)?.innerAdapter?.let { adapter ->
                for (payload in payloads) {
                    // Non-list payloads, holders other than PayloadViewHolder and a null
                    // innerAdapter are skipped. Each list starts with an Int position, so [3, x]
                    // calls notifyItemChanged(3, x) while [3] calls notifyItemChanged(3).
                    if (payload is List<*>) {
                        if (payload.size > 1) {
                            adapter.notifyItemChanged(payload[0] as Int, payload[1])
                        } else {
                            adapter.notifyItemChanged(payload[0] as Int)
                        }
                    }
                }
            }
        }
    }
}
