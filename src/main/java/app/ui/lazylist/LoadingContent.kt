/*
 * Shows loading content while loading, else loaded content; empty draws nothing.
 */
package app.ui.lazylist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun LoadingContent(
    isLoading: Boolean,
    isEmpty: Boolean,
    onEmptyClick: () -> Unit = { },
    contentOnLoading: @Composable () -> Unit,
    contentAfterLoading: @Composable () -> Unit,
) {
    when {
        isLoading -> contentOnLoading()
        // The Unit key runs the callback once on entering this branch, not on every recomposition.
        isEmpty -> LaunchedEffect(Unit) { onEmptyClick() }
        else -> contentAfterLoading()
    }
}
