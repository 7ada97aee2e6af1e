package com.evdavio.feature.sow.ui

/**
 * Rebuilds one extra income after a pick on the source-of-wealth screen of [viewModel]: kind 0, the
 * one used, gives the item [selection] as its chosen frequency.
 */
class SowItemUpdater(
    private val kind: Int,
    private val selection: String?,
    private val viewModel: SowViewModel,
) : (AdditionalItems.AdditionalItem) -> AdditionalItems.AdditionalItem {
    override fun invoke(item: AdditionalItems.AdditionalItem): AdditionalItems.AdditionalItem =
        item.copy(choices = item.choices.copy(selected = selection))
}
