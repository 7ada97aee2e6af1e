/*
 * Shows the competitions state as one full-width collapsing group whose click handler does
 * nothing.
 */
package app.competitions.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import competitions.CompetitionsState

@Composable
fun CompetitionsContent(
    state: CompetitionsState,
) {
    CollapsingGroup(
        collapsingGroupItem = state,
        onClick = {},
        modifier = Modifier.fillMaxWidth()
    )
}
