/*
 * Remembers the overlay visibility flag across recompositions and hands the same MutableState to
 * the scaffold, whose title button sets it, and to the feed, whose overlay reads and clears it, so
 * both slots of ScreenLayout stay in step.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.pelladex.ui.TaggedFunction0
import app.ui.callbacks2.ActionDispatcher
import layouts.ScreenLayout

@Composable
fun ScreenContentKt(modifier: Modifier, viewState: ViewState, uiModel: TaggedFunction0, onSelect: (Int) -> Unit, cardCallbacks: ActionDispatcher) {
    val visible = remember { mutableStateOf(false) }
    ScreenLayout(
        content = { ScaffoldContentKt(viewState, uiModel, visible, onSelect) },
        feed = { paddingValues -> FeedContentKt(viewState, cardCallbacks, visible, paddingValues) },
        modifier = modifier
    )
}
