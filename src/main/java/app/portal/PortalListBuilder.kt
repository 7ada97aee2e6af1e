/*
 * Fills a lazy list with one row per entry, followed by a single footer row built from the retry
 * and dismiss callbacks, the title and the message.
 */
package app.portal

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Builds card rows and a footer inside a LazyColumn.
 */
public final class PortalListBuilder public constructor(
  public val entries: List<*>,
  public val onRetry: () -> Unit,
  public val title: String,
  public val onDismiss: () -> Unit,
  public val message: String,
) : Function1<LazyListScope, Unit> {
  public override fun invoke(p1: LazyListScope) {
    p1.items(this.entries.size, itemContent = portalEntriesContent(this.entries))
    // Added after the entries so the footer renders last.
    p1.item(content = portalFooterContent(this.onRetry, this.title, this.onDismiss, this.message))
  }
}
