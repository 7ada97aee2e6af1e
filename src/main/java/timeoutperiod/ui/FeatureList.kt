/*
 * Shows the enabled and disabled feature lists side by side inside a full-width ContentCard.
 * Disabled features go to the unavailable column and enabled features to the available column.
 */
package timeoutperiod.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.dp
import cards.ContentCard

@Composable
fun FeatureList(
    modifier: Modifier? = null,
    enabledFeatures: List<String>,
    disabledFeatures: List<String>
) {
    // A null modifier falls back to the empty Modifier, so fillMaxWidth is always applied.
    val finalModifier = modifier ?: Modifier
    ContentCard(finalModifier.fillMaxWidth(), 0.dp, 0.dp, 0.dp, 0.dp, 0.dp, 0.dp) {
        FeatureListContent(
            unavailableFeatures = disabledFeatures,
            availableFeatures = enabledFeatures
        )
    }
}
