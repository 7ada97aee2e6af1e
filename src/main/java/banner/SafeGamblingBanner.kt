/*
 * Draws the safer-gambling banner as one full-width clickable row with its text and chevron
 * centred vertically; a tap anywhere on the row calls onOpenBanner. The JvmName lets Java callers
 * reach Show through SafeGamblingBanner.
 */
@file:JvmName("SafeGamblingBanner")

package banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdavio.bettingapp.R
import theme.LocalAppColors

/** The safer-gambling banner: a row naming the safer-gambling portal, with a chevron; a tap opens it. */
@Composable
fun Show(onOpenBanner: () -> Unit) {
    // clickable comes before padding, so the 16dp padding lies inside the tap area.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onOpenBanner).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width beside the chevron, which pushes the chevron to
        // the row's end.
        Text(text = stringResource(R.string.sg_portal_header), modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.ic_keyboard_arrow_right),
            contentDescription = null,
            colorFilter = ColorFilter.tint(LocalAppColors.current.iconTint),
        )
    }
}
