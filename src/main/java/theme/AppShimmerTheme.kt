package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.ShimmerTheme
import com.valentinilk.shimmer.defaultShimmerTheme

/**
 * The sweep over loading placeholders: the library's default motion with a softer, narrower
 * highlight, so that it shows on the dark palette without flashing.
 */
val appShimmerTheme: ShimmerTheme = defaultShimmerTheme.copy(
    shaderColors = listOf(Color.White.copy(alpha = 0.25f), Color.White.copy(alpha = 0.6f), Color.White.copy(alpha = 0.25f)),
    shimmerWidth = 300.dp,
)
