/*
 * Emits the contents of a FlowRow: one LinkItemTile for each item of linkGroup, each weighted to
 * share its row's width. Each item's group remembers an ActionThunk wrapping onClick and rebuilds
 * it only when onClick changes, so every tile runs the same onClick.
 */
package app.competitions.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import links.LinkGroup

@OptIn(ExperimentalLayoutApi::class)
class FlowRowItemsContent(
  val linkGroup: LinkGroup,
  val onClick: () -> Unit
) : Function3<FlowRowScope, Composer, Int, Unit> {
  override fun invoke(
    `$this$FlowRow`: FlowRowScope,
    composer: Composer,
    changed: Int
  ) {
    // The 6 bits are unset when the caller gave no state for the scope, so the composer is asked
    // and the result marks 4 for changed or 2 for same.
    val dirty = if ((changed and 6) == 0) {
      changed or (if (composer.changed(`$this$FlowRow`)) 4 else 2)
    } else {
      changed
    }
    // Skips only on the 0x12 pattern with the force bit clear. For example, changed = 0 with an
    // unchanged scope gives dirty = 2, and 2 and 0x13 is 2, not 18, so the tiles are still
    // emitted.
    if ((dirty and 0x13) == 18 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      linkGroup.linkItems.forEach { linkItem ->
        composer.startReplaceGroup(2024884372)
        val onClick = this.onClick
        val invalid = composer.changed(onClick)
        var remembered = composer.rememberedValue()
        if (invalid || remembered === Composer.Empty) {
          remembered = ActionThunk(onClick, 0)
          composer.updateRememberedValue(remembered)
        }
        val function = remembered as () -> Unit
        composer.endReplaceGroup()
        // Kotlin source hands no Composer to a composable: the tile runs as a composable lambda.
        @Suppress("UNCHECKED_CAST")
        (@Composable {
          LinkItemTile(
            linkItem,
            function,
            with(`$this$FlowRow`) { Modifier.weight(1f, true) }
          )
        } as (Composer, Int) -> Unit)(composer, 0)
      }
    }
  }
}
