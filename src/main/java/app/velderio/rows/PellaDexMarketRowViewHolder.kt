/*
 * Binds a market row: sets its title, shows or hides the market and plus icons depending on
 * whether an icon name is present, and makes a click on the whole row open the market.
 */
package app.velderio.rows

import android.view.Gravity
import android.view.View
import bindings.BetBuilderMarketRowBinding
import viewholders.BaseViewHolder
import rows.BaseRow
import rowmodels.PellaDexMarketRow
import viewutils.hide
import viewutils.show

class PellaDexMarketRowViewHolder(view: View) : BaseViewHolder(view) {
    val binding: BetBuilderMarketRowBinding = BetBuilderMarketRowBinding.bind(view)

    override fun onBindView(base: BaseRow) {
        val row = base as PellaDexMarketRow
        with(binding) {
            marketName.text = row.title
            val iconName = row.iconName
            with(marketName) {
                // An empty icon name hides both icons and centres the title. Otherwise the title
                // aligns to the start, beside the icon that PellaDexRowBuilderHelper resolves from
                // the name.
                if (iconName.isEmpty()) {
                    pellaDexMarketIcon.hide()
                    pellaDexPlusIcon.hide()
                    gravity = Gravity.CENTER_HORIZONTAL
                } else {
                    pellaDexPlusIcon.show()
                    pellaDexMarketIcon.show()
                    gravity = Gravity.START
                    pellaDexMarketIcon.setImageResource(PellaDexRowBuilderHelper.getIcId(iconName))
                }
            }

            // The listener is set again on every bind, so a recycled view opens the market of the
            // row it now shows.
            root.setOnClickListener {
                row.openMarket()
            }
        }
    }
}
