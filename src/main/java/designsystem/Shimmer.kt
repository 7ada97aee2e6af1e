package designsystem

import androidx.compose.ui.Modifier
import app.howitworks.shimmerModifier

/** While [enabled], the content is hidden behind the app's shimmering placeholder. */
fun Modifier.shimmer(enabled: Boolean): Modifier = shimmerModifier(enabled, null)
