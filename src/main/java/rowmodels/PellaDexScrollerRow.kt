package rowmodels

import rows.BaseRow

/**
 * A bet-builder row that steps through [items] one at a time with previous/next buttons, showing
 * the current one's title; [onPageChanged] hears each new index. A busy row keeps both buttons off;
 * a padded row has vertical padding.
 */
class PellaDexScrollerRow(
    val items: List<PellaDexMarketRow>,
    var index: Int = 0,
    val onPageChanged: (Int) -> Unit,
    var isBusy: Boolean = false,
    val isPadded: Boolean = false,
) : BaseRow {
    fun currentIndex(): Int = index
}
