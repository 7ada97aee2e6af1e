package rowmodels

import rows.BaseRow

/** A bet-builder market to open: [title], an icon named [iconName] (none when empty), and [callback] that opens it. */
class PellaDexMarketRow(
    val title: String,
    val iconName: String,
    val callback: () -> Unit,
) : BaseRow {
    fun openMarket() = callback()
}
