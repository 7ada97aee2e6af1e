/*
 * Draws a loading skeleton: a full-width column of four grey placeholder blocks separated by 16dp
 * gaps. All four share the one Shimmer passed in, so their highlight sweeps move together. Sizes
 * come from the private dp constants, with each block's fill colour read from LocalAppColors.
 */
package timeoutperiod.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.shimmer
import com.valentinilk.shimmer.Shimmer
import theme.LocalAppColors

private val padding = 16.dp
private val gap = padding
private val longBarWidth = 200.dp
private val shortBarWidth = 120.dp
private val barHeight = 25.dp
private val titleWidth = 150.dp

/**
 * Blocks are stacked top to bottom and left-aligned; each full-width block stops 16dp short of the
 * right edge because of its end padding.
 */
@Composable
fun ShimmerPlaceholder(
    shimmerInstance: Shimmer
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.width(barHeight))
        // Tallest block: the height comes from longBarWidth (200dp), with 16dp rounded corners.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = gap)
                .height(longBarWidth)
                .shimmer(shimmerInstance),
            shape = RoundedCornerShape(gap),
            color = LocalAppColors.current.placeholder
        ) {}
        Spacer(modifier = Modifier.height(padding))
        // The title bar has a fixed 150dp width, so after the 16dp end padding about 134dp is
        // drawn; it has no shape, so its corners stay square.
        Surface(
            modifier = Modifier.width(titleWidth)
                .padding(end = gap)
                .height(barHeight)
                .shimmer(shimmerInstance),
            color = LocalAppColors.current.placeholder
        ) {}
        Spacer(modifier = Modifier.height(padding))
        // Middle block, 120dp tall (shortBarWidth).
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = gap)
                .height(shortBarWidth)
                .shimmer(shimmerInstance),
            shape = RoundedCornerShape(gap),
            color = LocalAppColors.current.placeholder
        ) {}
        Spacer(modifier = Modifier.height(padding))
        // Last, thinnest block: 25dp tall and full width.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = gap)
                .height(barHeight)
                .shimmer(shimmerInstance),
            shape = RoundedCornerShape(gap),
            color = LocalAppColors.current.placeholder
        ) {}
    }
}
