/*
 * Lays out an offer's details card as one column inside a clipped, padded surface: an image, a
 * status row, the title and summary, then whatever the caller adds. Each piece has its own test
 * tag so UI tests can find it.
 */
package app.offers.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import app.textfield.LabelText
import app.textfield.StyledText
import coil.compose.AsyncImage
import theme.LocalAppColors

/**
 * The offer details card: the image, the status label in [statusColor] with the time left in
 * [statusInfoColor] beside it, the title and summary, then [content] (steps and terms). A blank
 * label or time left draws nothing in its place.
 */
@Composable
fun OfferCard(
    modifier: Modifier,
    imageLink: String,
    statusLabel: String,
    statusColor: Color,
    statusInfoColor: Color,
    timeLeft: String,
    title: String,
    summary: String,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The clip comes before the background, so the surface colour follows the 8dp rounded corners.
    // The padding comes last, so it insets the children inside the coloured area.
    Column(modifier = modifier.clip(RoundedCornerShape(8.dp)).background(LocalAppColors.current.surface).padding(8.dp)) {
        // The image fills the width at a fixed 140dp height and is cropped to fit. The title
        // doubles as its content description.
        AsyncImage(
            model = imageLink,
            contentDescription = title,
            contentScale = ContentScale.Crop,
            modifier = Modifier.testTag("offers_details_image").fillMaxWidth().height(140.dp),
        )
        Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // When both the label and the time left are blank, the row draws nothing but still
            // keeps its 8dp top padding.
            if (statusLabel.isNotBlank()) {
                // The end padding keeps the label 8dp away from the time left beside it.
                LabelText(statusLabel, Modifier.testTag("offers_details_status").padding(end = 8.dp), color = statusColor)
            }
            if (timeLeft.isNotBlank()) {
                CaptionText(timeLeft, Modifier.testTag("offers_details_timeLeft"), color = statusInfoColor)
            }
        }
        StyledText(title, Modifier.testTag("offers_details_title").padding(top = 8.dp))
        BodyText(summary, Modifier.testTag("offers_details_summary").padding(top = 8.dp))
        // The caller's content runs in this ColumnScope, so it stacks below the summary inside the
        // same padding.
        content()
    }
}
