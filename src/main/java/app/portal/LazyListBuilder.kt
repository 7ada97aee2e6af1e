/*
 * Populates a LazyListScope with one row per entry in the view model's supportCards, each drawn
 * from its index with the item click callback, and then one footer row.
 */
package app.portal

import androidx.compose.foundation.lazy.LazyListScope
import com.evdavio.feature.obrevo.ui.viewmodels.SupportListState

class Builder(
    val viewModel: SupportListState,
    val onItemClick: ((String) -> Unit),
    val onFooterClick: (() -> Unit),
) : Function1<LazyListScope, Unit> {
    override operator fun invoke(scope: LazyListScope) {

        scope.items(
            count = viewModel.supportCards.size,
            itemContent = { index -> SupportPortalCardItem(viewModel, index, onItemClick) },
        )

        scope.item(
            content = { SupportPortalFooter(onFooterClick) },
        )
    }
}
