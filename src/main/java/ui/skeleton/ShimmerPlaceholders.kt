package ui.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.Shimmer
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import theme.AppTheme
import theme.appShimmerTheme

/**
 * Shared by every block so all placeholder corners match at 8 dp.
 */
private val placeholderShape = RoundedCornerShape(8.dp)
/**
 * Despite its name, this is only passed as a Row's horizontalArrangement, giving 8 dp gaps between
 * blocks placed side by side.
 */
private val verticalSpacing = Arrangement.spacedBy(8.dp)

/**
 * Used as both width and height through size(itemHeight), so these blocks are 23 dp squares.
 */
private val itemHeight = 23.dp

private val smallPlaceholderSize = DpSize(101.dp, 64.dp)
private val largePlaceholderSize = DpSize(104.dp, 148.dp)

/**
 * Full-width bar of the height_m dimension with three 23 dp squares centred in it; the shimmer
 * modifier sits once on the outer Box rather than on each square.
 */
@Composable
internal fun ListItemPlaceholder(shimmer: Shimmer, modifier: Modifier = Modifier) {
    val colors = AppTheme.colors
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .height(dimensionResource(R.dimen.height_m))
            .background(colors.surface)
            .shimmer(shimmer),
        contentAlignment = Alignment.TopStart,
    ) {
        // align(Center) overrides the Box's TopStart content alignment for this row; three 23 dp
        // squares plus two 8 dp gaps make it 85 dp wide.
        Row(modifier = Modifier.align(Alignment.Center), horizontalArrangement = verticalSpacing) {
            repeat(3) {
                Box(
                    modifier = Modifier.size(itemHeight)
                        .background(colors.placeholder, placeholderShape)
                )
            }
        }
    }
}

/**
 * Centred row of three squares above a centred 120 by 29 dp block, each block carrying its own
 * shimmer modifier.
 */
@Composable
internal fun ListPlaceholder(shimmer: Shimmer, modifier: Modifier = Modifier) {
    val colors = AppTheme.colors
    Column(
        modifier = modifier
            .fillMaxWidth(1f)
            .background(colors.surface),
    ) {
        // The 55 dp vertical padding sets the space above and below the squares, since the Column
        // has no fixed height.
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(vertical = 55.dp),
            horizontalArrangement = verticalSpacing,
        ) {
            repeat(3) {
                Box(
                    modifier = Modifier
                        .size(itemHeight)
                        .background(colors.placeholder, placeholderShape)
                        .shimmer(shimmer)
                )
            }
        }
        Box(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .size(120.dp, 29.dp)
                .align(Alignment.CenterHorizontally)
                .background(colors.placeholder, placeholderShape)
                .shimmer(shimmer)
        )
    }
}

/**
 * The caller's modifier comes before the padding, so an alignment passed in, as SkeletonScreen
 * does, places the whole padded box, including its 8 dp top and 30 dp bottom padding.
 */
@Composable
internal fun ButtonPlaceholder(shimmer: Shimmer, modifier: Modifier = Modifier) {
    val colors = AppTheme.colors

    Box(
        modifier = modifier.padding(top = 8.dp, bottom = 30.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier
                .size(146.dp, 39.dp)
                .background(colors.placeholder, placeholderShape)
                .shimmer(shimmer),
        )
    }
}

/**
 * Takes no modifier, so callers cannot place or size it. The three 104 by 148 dp cards need 3*104
 * + 2*8 = 328 dp of row width, or 360 dp with the 16 dp padding on each side.
 */
@Composable
internal fun CarouselPlaceholder(shimmer: Shimmer) {
    val colors = AppTheme.colors
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(fraction = 1f),
    ) {
        Box(
            modifier = Modifier
                .padding(top = 16.dp)
                .size(146.dp, 20.dp)
                .background(colors.placeholder, placeholderShape)
                .shimmer(shimmer),
        )
        Spacer(modifier = Modifier.height(16.dp))

        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            repeat(3) {
                Box(
                    modifier = Modifier
                        .size(largePlaceholderSize)
                        .background(colors.placeholder, placeholderShape)
                        .shimmer(shimmer),
                )
            }
        }

        Spacer(modifier = Modifier.height(36.dp))
        // Only this bottom block is centred; the title block above stays at the column's start.
        Box(
            modifier = Modifier
                .size(146.dp, 28.dp)
                .align(Alignment.CenterHorizontally)
                .background(colors.placeholder, placeholderShape)
                .shimmer(shimmer),
        )
    }
}

/**
 * Four identical groups, each a 155 by 24 dp title over a row of three 98 by 44 dp blocks. Padding
 * comes before background, so the 8 dp outer margin is not filled with the surface colour.
 */
@Composable
internal fun SectionsPlaceholder(shimmer: Shimmer, modifier: Modifier = Modifier) {
    val colors = AppTheme.colors

    Column(
        modifier = modifier
            .padding(8.dp)
            .fillMaxWidth(fraction = 1f)
            .background(colors.surface),
    ) {
        repeat(4) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Box(
                    modifier = Modifier
                        .size(155.dp, 24.dp)
                        .background(colors.placeholder, placeholderShape)
                        .shimmer(shimmer),
                )

                // The row has no arrangement, so the three blocks sit edge to edge from the start,
                // 3*98 = 294 dp wide.
                Row(
                    modifier = Modifier.align(Alignment.CenterHorizontally).fillMaxWidth(fraction = 1f),
                ) {
                    repeat(3) {
                        Box(
                            modifier = Modifier
                                .size(98.dp, 44.dp)
                                .background(colors.placeholder, placeholderShape)
                                .shimmer(shimmer),
                        )
                    }
                }
            }
        }
    }
}

/**
 * A 146 by 20 dp bar inset 16 dp from the start, with 36 dp above and 12 dp below.
 */
@Composable
internal fun SubtitlePlaceholder(shimmer: Shimmer, modifier: Modifier = Modifier) {
    val colors = AppTheme.colors

    Box(
        modifier = modifier.padding(start = 16.dp, top = 36.dp, bottom = 12.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier
                .size(146.dp, 20.dp)
                .background(colors.placeholder, placeholderShape)
                .shimmer(shimmer),
        )
    }
}

/**
 * Background comes before padding here, so the surface colour also covers the 64 dp vertical
 * padding.
 */
@Composable
internal fun DetailPlaceholder(shimmer: Shimmer, modifier: Modifier = Modifier) {
    val colors = AppTheme.colors

    Column(
        modifier = modifier
            .fillMaxWidth(fraction = 1f)
            .background(colors.surface)
            .padding(vertical = 64.dp),
    ) {
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            horizontalArrangement = verticalSpacing,
        ) {
            repeat(3) {
                Box(
                    modifier = Modifier
                        .size(itemHeight)
                        .background(colors.placeholder, placeholderShape)
                        .shimmer(shimmer),
                )
            }
        }
        // Fixed 91 dp gap between the square row and the row of larger blocks.
        Spacer(modifier = Modifier.height(91.dp))
        // Three 101 by 64 dp blocks with 16 dp gaps give a row 3*101 + 2*16 = 335 dp wide.
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            repeat(3) {
                Box(
                    modifier = Modifier
                        .size(smallPlaceholderSize)
                        .background(colors.placeholder, placeholderShape)
                        .shimmer(shimmer),
                )
            }
        }
    }
}

/**
 * A 200 by 20 dp bar inset 16 dp from the start, with 14 dp above and 10 dp below.
 */
@Composable
internal fun HeaderPlaceholder(shimmer: Shimmer, modifier: Modifier = Modifier) {
    val colors = AppTheme.colors

    Box(
        modifier = modifier.padding(start = 16.dp, top = 14.dp, bottom = 10.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier
                .size(200.dp, 20.dp)
                .background(colors.placeholder, placeholderShape)
                .shimmer(shimmer),
        )
    }
}

/**
 * Stacks every placeholder in a fixed order inside one scrolling column.
 */
@Composable
internal fun SkeletonScreen(modifier: Modifier = Modifier) {
    val verticalScrollState = rememberScrollState()
    // One shimmer instance is shared by all placeholders so their animation is driven together;
    // ShimmerBounds.Window measures the effect against the whole window rather than each block.
    val shimmerInstance = rememberShimmer(shimmerBounds = ShimmerBounds.Window, theme = appShimmerTheme)

    // The column's Start alignment is the default for children; children given their own align
    // modifier override it.
    Column(modifier = modifier.fillMaxSize().verticalScroll(verticalScrollState), horizontalAlignment = Alignment.Start) {
        HeaderPlaceholder(shimmerInstance, Modifier.align(Alignment.Start))
        ListItemPlaceholder(shimmerInstance)
        DetailPlaceholder(shimmerInstance)
        SubtitlePlaceholder(shimmerInstance, Modifier.align(Alignment.Start))
        SectionsPlaceholder(shimmerInstance)
        // Centred, unlike the header and subtitle, which are aligned to the start.
        ButtonPlaceholder(shimmerInstance, Modifier.align(Alignment.CenterHorizontally))
        ListPlaceholder(shimmerInstance)
        Spacer(modifier = Modifier.height(16.dp))
        CarouselPlaceholder(shimmerInstance)
        // The carousel is drawn twice in a row, each call using the same shared shimmer.
        CarouselPlaceholder(shimmerInstance)
    }
}
