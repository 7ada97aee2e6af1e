/*
 * Wraps the screen content in AppTheme so every composable below it reads the app theme, and
 * passes all arguments through unchanged.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.pelladex.ui.TaggedFunction0
import app.ui.callbacks2.ActionDispatcher
import theme.AppTheme

@Composable
fun ScreenWrapperKt(modifier: Modifier, viewState: ViewState, uiModel: TaggedFunction0, onSelect: (Int) -> Unit, cardCallbacks: ActionDispatcher) {
    AppTheme {
        ScreenContentKt(modifier, viewState, uiModel, onSelect, cardCallbacks)
    }
}
