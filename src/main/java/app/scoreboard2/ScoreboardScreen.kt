/*
 * Collects the view model's title, visible and enabled flows as Compose state and renders
 * ScoreboardContent inside the app theme and a Surface.
 */
package app.scoreboard2

import theme.AppTheme

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import scoreboard.ScoreboardViewModel

@Composable
internal fun ScoreboardScreen(
    viewModel: ScoreboardViewModel,
) {
    // The State holders, not their values, are passed down, so each value is read where
    // ScoreboardContent uses it.
    val title = viewModel.title.collectAsState()
    val visible = viewModel.visible.collectAsState()
    val enabled = viewModel.enabled.collectAsState()
    AppTheme {
        Surface {
            ScoreboardContent(
                viewModel = viewModel,
                title = title,
                enabled = enabled,
                visible = visible
            )
        }
    }
}
