package app.portal

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import com.evdavio.core.navigation.model.enums.SaferGamblingCard
import com.evdavio.feature.obrevo.ui.views.data.PortalCardItem

/**
 * Renders a portal card for each index inside a LazyColumn.
 * Appends a footer after the last card.
 */
public final class PortalCardListItem public constructor(
  public val items: List<PortalCardItem>,
  public val onItemClick: (SaferGamblingCard) -> Unit,
  public val itemList: List<*>,
  public val onLastItem: () -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
  @Composable
  public override fun invoke(p1: LazyItemScope, p2: Int) {
    val item = this.items[p2]
    SafeGamblingCardRow(item, this.onItemClick)
    // The footer follows only the card at itemList's last index; an empty itemList gives -1, so it
    // never appears.
    if (p2 == this.itemList.lastIndex) {
      SafeGamblingFooter(this.onLastItem)
    }
  }
}
