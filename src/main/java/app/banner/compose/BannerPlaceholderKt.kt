/*
 * Shows a centred message in the secondary text colour, with 12dp side and 20dp vertical padding,
 * as a placeholder for the banner area.
 */
@file:JvmName("BannerPlaceholderKt")

package app.banner.compose

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.textfield.StyledText
import theme.LocalAppColors

@Composable
fun BannerPlaceholderText() {
    // fillMaxWidth gives the text the full row, which lets TextAlign.Center place it in the middle
    // of the screen width.
    StyledText(
        text = stringResource(R.string.mobile_offers_banner_placeholder_text),
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(horizontal = 12.dp, vertical = 20.dp),
        textAlign = TextAlign.Center,
        color = LocalAppColors.current.textSecondary,
    )
}
