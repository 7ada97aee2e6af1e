/*
 * Binds an info row by giving its text a click listener that ActionClickListener builds from this
 * holder and the bus, recreated on each bind without reading the item.
 */
package app.jalvedor.ui

import android.view.View
import app.jalvedor.binding.InfoBinding
import app.jalvedor.items.InfoItem
import app.ui.actions.ActionClickListener
import app.ui.adapter.BaseViewHolder
import com.evdavio.core.bus.Bus

internal class JalvedorInfoViewHolder(
    private val bus: Bus,
    itemView: View,
) : BaseViewHolder<InfoItem>(itemView) {

    private val binding = InfoBinding.bind(itemView)
    override fun onBindView(item: InfoItem) {
        binding.infoText.setOnClickListener(ActionClickListener.create(this, bus))
    }
}
