/*
 * Adds a shimmer effect and covers the content with a rounded shape in the placeholder color, or
 * leaves the modifier unchanged when disabled.
 */
package app.howitworks

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import theme.LocalAppColors
import theme.appShimmerTheme
import com.valentinilk.shimmer.Shimmer
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer

fun Modifier.shimmerModifier(
    enabled: Boolean,
    shimmerTheme: Shimmer?,
): Modifier = composed {
        // Returning early skips the shimmer and the drawer entirely.
        if (!enabled) {
                return@composed this
        }

        // A null shimmerTheme gets a remembered shimmer with View bounds and appShimmerTheme.
        val currentShimmerTheme =
            shimmerTheme
                ?: rememberShimmer(
                    ShimmerBounds.View,
                    appShimmerTheme
                )
        val highlightColor = LocalAppColors.current.placeholder
        val shimmerModifier = shimmer(currentShimmerTheme)
        // Keyed on the color, so the drawer is rebuilt only when the placeholder color changes.
        val dotDrawer = remember(highlightColor){
            RoundDotDrawer(highlightColor)
        }
        // RoundDotDrawer never draws the content, so only the rounded shape is visible under the
        // shimmer.
        val newModifier = shimmerModifier.drawWithContent(dotDrawer)
        newModifier
}
