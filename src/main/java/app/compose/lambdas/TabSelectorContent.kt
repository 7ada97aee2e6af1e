/*
 * Shows viewState's tabs in a TabSelector with no modifier and passes each tab choice to
 * onTabSelected as an Int.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composable
import layouts.TabSelector

@Composable
fun TabSelectorContentKt(viewState: ViewState, onTabSelected: (Int) -> Unit) {
    TabSelector(modifier = null, tabs = viewState.tabs, onTabSelected = onTabSelected)
}
