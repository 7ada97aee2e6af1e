/*
 * Fills the top bar, content and bottom bar slots of ScaffoldLayout with the top bar, the title
 * button and the tab selector, passing each the same viewState and using no gradient.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.pelladex.ui.TaggedFunction0
import layouts.ScaffoldLayout

@Composable
fun ScaffoldContentKt(viewState: ViewState, uiModel: TaggedFunction0, visible: MutableState<Boolean>, onSelect: (Int) -> Unit) {
    ScaffoldLayout(topBar = { TopBarContentKt(viewState, uiModel) }, content = { TextButtonKt(viewState, visible) }, bottomBar = { TabSelectorContentKt(viewState, onSelect) }, gradient = null)
}
