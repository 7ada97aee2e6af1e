/*
 * Lays out linkGroup as a full-width LinkGroupGrid. The grid's click handler is a
 * ValueCallbackLambda2 of kind 1 over onLinkSelected; it is kept in composition, replaced only
 * when onLinkSelected changes, and cast to a no-argument function.
 */
package app.competitions.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.banner.compose.ValueCallbackLambda2
import links.LinkGroup

class ItemListContent(
    val linkGroup: LinkGroup,
    val onLinkSelected: (String) -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Low bits equal to 2 mean the inputs are unchanged and recomposition is not forced; only
        // then, and while the composer is skipping, is the previous output kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(433975486)
            val onLinkSelected = this.onLinkSelected
            val invalid = composer.changed(onLinkSelected)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === Composer.Empty) {
                remembered = ValueCallbackLambda2(onLinkSelected, 1)
                composer.updateRememberedValue(remembered)
            }
            val function = remembered as () -> Unit
            composer.endReplaceGroup()

            val modifier = Modifier.fillMaxWidth()

            // Kotlin source hands no Composer to a composable: the grid runs as a composable lambda.
            @Suppress("UNCHECKED_CAST")
            (@Composable { LinkGroupGrid(linkGroup, function, modifier) } as (Composer, Int) -> Unit)(composer, 0)
        }
    }
}
