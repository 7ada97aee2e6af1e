/*
 * Uses Material's pull-refresh API, which is experimental and needs the opt-in, to lay a refresh
 * gesture and spinner over any content; the caller owns the refreshing flag.
 */
package designsystem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import theme.LocalAppColors

/**
 * Pull-to-refresh around [content]: pulling down calls [onRefresh]; the spinner stays
 * [indicatorPadding] below the top while [isRefreshing].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeToRefreshBox(
    modifier: Modifier,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    indicatorPadding: Dp,
    content: @Composable BoxScope.() -> Unit,
) {
    // The state only reads isRefreshing and never sets it. The caller must set it to true when
    // onRefresh runs and back to false when done, or the spinner stays on screen.
    val state = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = onRefresh)
    Box(modifier.pullRefresh(state)) {
        content()
        // Drawn after the content so the spinner sits on top of it.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = state,
            modifier = Modifier.align(Alignment.TopCenter).padding(top = indicatorPadding),
            contentColor = LocalAppColors.current.accent,
        )
    }
}
