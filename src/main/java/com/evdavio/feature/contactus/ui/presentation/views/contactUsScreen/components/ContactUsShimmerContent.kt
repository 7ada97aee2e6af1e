/*
 * Shows a loading placeholder for the contact-us screen: a fixed-height shadowed card holding
 * seven bars separated by dividers. Every bar uses the Shimmer the caller passes in, so they all
 * share one animation, and a private preview renders the placeholder inside the app theme.
 */
package com.evdavio.feature.contactus.ui.presentation.views.contactUsScreen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.valentinilk.shimmer.shimmer
import app.ui.lazylist.ShadowCard
import com.valentinilk.shimmer.Shimmer
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import app.howitworks.AppThemePreview
import app.howitworks.PreviewAppThemeBundle
import theme.LocalAppColors

private val mediumPadding = 16.dp
private val shimmerSpacerHeight = 8.dp
private val shimmerSmallCardHeight = 35.dp
/**
 * Seven rows plus the list's 16dp padding top and bottom take 6 × 44 + 43 + 32 = 339dp, where a
 * row is an 8dp spacer, a 35dp bar and a 1dp divider, and the last row has no divider.
 */
private val shimmerMainCardHeight = 400.dp

@Composable
fun ContactUsShimmerContent(
    modifier: Modifier = Modifier,
    shimmerInstance: Shimmer
) {
    // Padding comes before height, so the 400dp is the card's own height and the outer margins add
    // to it; the test tag lets UI tests find the placeholder.
    ShadowCard(
        modifier = modifier
            .padding(start = 8.dp, top = 12.dp, end = 8.dp)
            .testTag("ShimmerContentTag")
            .height(shimmerMainCardHeight), 0f, 0f, 0f, 0f, 0f, 0f
    ) {
        LazyColumn(
            modifier = Modifier.padding(mediumPadding)
        ) {
            items(7) { index ->
                Row(verticalAlignment = Alignment.Top) {
                    // The spacer constant also sets each row's left indent.
                    Spacer(modifier = Modifier.width(shimmerSpacerHeight))
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(modifier = Modifier.height(shimmerSpacerHeight))
                        // Background is applied before shimmer, so the effect draws over the theme
                        // surface colour; the empty content leaves only the animated bar.
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(end = mediumPadding)
                                .height(shimmerSmallCardHeight)
                                .background(LocalAppColors.current.surface)
                                .shimmer(shimmerInstance)
                        ) {}

                        // No divider after the last of the seven placeholder rows
                        if (index != 6) {
                            Divider(thickness = 1.dp, color = LocalAppColors.current.divider)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun ContactUsScreenShimmerPreview(bundle: PreviewAppThemeBundle) {
    AppThemePreview(bundle, false) {
        // ShimmerBounds.View sizes the shimmer sweep to each shimmering composable rather than the
        // window.
        ContactUsShimmerContent(shimmerInstance = rememberShimmer(ShimmerBounds.View))
    }
}
