/*
 * Shows a confirmation card after a call-back request is made, with a thank-you image, a title
 * from resources in the theme's success color, and the message the caller supplies. The outer Box
 * fills the space it is given and pins the card to the top center. A private preview draws the
 * card with a sample message inside the theme preview wrapper.
 */
package com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evdavio.feature.contactus.ui.R

import app.howitworks.AppThemePreview
import designsystem.BvCard
import app.howitworks.PreviewAppThemeBundle

import theme.LocalAppColors

import app.textfield.BodyText
import app.textfield.StyledText

@Composable
fun RequestCallbackSuccess(
    modifier: Modifier = Modifier,
    message: String,
) {
    // Top-center alignment keeps the card at the top of the screen rather than in the middle.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The caller's modifier is applied to the card as well.
        BvCard(
            modifier = modifier
                .height(300.dp)
                .fillMaxWidth()
                .padding(18.dp),
        ) {
            // The Column repeats the card's 300 dp height, and each child is centered horizontally
            // and stacked from the top down.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(300.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Padding is applied after size, so the 25 dp top and 10 dp bottom padding come
                // out of the 132 dp box, which leaves 97 dp of height for the drawn image.
                Image(
                    painter = painterResource(id = R.drawable.ic_thank_you),
                    contentDescription = "Success image",
                    modifier = Modifier
                        .size(132.dp)
                        .padding(top = 25.dp, bottom = 10.dp),
                )
                // The color is read from the composition local, so the title follows whichever
                // theme is active.
                StyledText(
                    text = stringResource(id = R.string.call_back_request_success_title),
                    color = LocalAppColors.current.success,
                )
                // A fixed 20 dp gap sits between the title and the message.
                Spacer(modifier = Modifier.height(20.dp))
                BodyText(text = message)
            }
        }
    }
}

/**
 * Wraps the card in AppThemePreview so that it renders with the given theme bundle.
 */
@Composable
private fun RequestCallbackSuccessPreview(theme: PreviewAppThemeBundle) {
    AppThemePreview(theme) { RequestCallbackSuccess(message = "Your call-back request has been registered") }
}
