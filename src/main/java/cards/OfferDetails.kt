/*
 * Draws an offer card as one column with rounded corners on the theme's surface. From top to
 * bottom it holds a cropped image, a row with the optional ribbon and time left, then the title
 * and the description. Each piece carries its own test tag so UI tests can find it.
 */
package cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.textfield.BodyText
import app.textfield.CaptionText
import app.textfield.StyledText
import coil.compose.AsyncImage
import theme.LocalAppColors

/**
 * An offer's card: its image, a status ribbon with the time left, the title and the description.
 * A blank ribbon or time left draws nothing in its place.
 */
@Composable
fun OfferDetails(
    modifier: Modifier,
    image: String,
    ribbon: String,
    ribbonColor: Color,
    ribbonTextColor: Color,
    timeLeft: String,
    title: String,
    description: String,
) {
    // The clip comes before the background, so both the surface colour and the image stop at the
    // 8dp rounded corners.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(LocalAppColors.current.surface),
    ) {
        // The title doubles as the image's content description, and Crop fills the full width at
        // 140dp by cutting off any overflow.
        AsyncImage(
            model = image,
            contentDescription = title,
            contentScale = ContentScale.Crop,
            modifier = Modifier.testTag("offers_card_image").fillMaxWidth().height(140.dp),
        )
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // A ribbon that is empty or only spaces is left out, so the time left sits at the
            // row's start.
            if (ribbon.isNotBlank()) {
                BodyText(
                    text = ribbon,
                    modifier = Modifier.testTag("offers_card_status").background(ribbonColor).padding(8.dp),
                    color = ribbonTextColor,
                )
            }
            if (timeLeft.isNotBlank()) {
                // Padding follows the tag, so the tagged area includes the padding.
                CaptionText(text = timeLeft, modifier = Modifier.testTag("offers_card_timeLeft").padding(8.dp))
            }
        }
        StyledText(text = title, modifier = Modifier.testTag("offers_card_title").padding(8.dp))
        BodyText(text = description, modifier = Modifier.testTag("offers_card_summary").padding(8.dp))
    }
}
