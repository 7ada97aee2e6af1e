package com.evdavio.feature.contactus.ui.presentation.views.contactUsScreen.components

import androidx.compose.runtime.Composable
import app.howitworks.AppThemePreview
import app.howitworks.PreviewAppThemeBundle
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer

/** The contact-us content's placeholder in [bundle]'s preview theme; [flags] are the caller's recomposition flags. */
@Composable
fun ContactUsElementContent(bundle: PreviewAppThemeBundle, @Suppress("UNUSED_PARAMETER") flags: Int): Any {
    AppThemePreview(bundle, false) {
        ContactUsShimmerContent(shimmerInstance = rememberShimmer(ShimmerBounds.View))
    }
    return Unit
}
