package app.sowitems

import com.evdavio.feature.sow.ui.AdditionalItems

object SowItemsMerger {
    /** The page's extra-incomes block holding [items]; null while the page has no such block. */
    fun merge(additionalItems: AdditionalItems?, items: List<AdditionalItems.AdditionalItem>): AdditionalItems? =
        additionalItems?.let { AdditionalItems.withItems(it, items) }
}
