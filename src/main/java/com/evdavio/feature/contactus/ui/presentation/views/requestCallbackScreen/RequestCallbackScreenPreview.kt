/*
 * Previews the request-callback form in the app theme, built from a default state and text model
 * with every callback a no-op.
 */
package com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen

import androidx.compose.runtime.Composable
import preview.PreviewAppTheme
import app.howitworks.PreviewAppThemeBundle

@Composable
private fun RequestCallbackScreenPreview(bundle: PreviewAppThemeBundle) {
    PreviewAppTheme(bundle, false) {
        RequestCallbackScreenContent(
            onFirstNameChange = {},
            state = RequestCallbackState(),
            onLastNameChange = {},
            onEmailChanged = {},
            onEmailIconClick = {},
            onCallIntentSelected = {},
            selectedCallbackIntent = 0,
            textModel = RequestCallbackScreenTextModel(),
            emailRecommendationsState = emptyList()
        )
    }
}
