/*
 * Hands previews two theme bundles, AppDefaults and DefaultThemeProvider, so each preview that
 * takes this provider is drawn once in each theme.
 */
package com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import app.howitworks.AppDefaults
import app.howitworks.DefaultThemeProvider
import app.howitworks.PreviewAppThemeBundle

/** The themes a preview is drawn in. */
class PreviewAppThemeProvider : PreviewParameterProvider<PreviewAppThemeBundle> {
    override val values = sequenceOf(AppDefaults, DefaultThemeProvider)
}
