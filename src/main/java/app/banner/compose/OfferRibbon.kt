/*
 * Draws a rounded text ribbon capped at 150dp wide, with two 4dp corner pieces stacked under its
 * end edge. Its colours default to the app palette. A blank text draws nothing and takes no space.
 */
package app.banner.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.textfield.TextComposable
import androidx.compose.material.Text
import theme.LocalAppColors

@Composable
@JvmName("OfferRibbon")
fun OfferRibbon(
    modifier: Modifier,
    background: Color = LocalAppColors.current.accent,
    accent: Color = LocalAppColors.current.secondary,
    textColor: Color = LocalAppColors.current.onAccent,
    text: String
) {
    // Returning before the Column means blank or whitespace-only text adds no layout node. The
    // caller's constraints are then never applied.
    if (text.isBlank()) return

    // widthIn comes before the caller's modifier. The 150dp cap therefore holds whatever the
    // caller chains, unless the caller sets a narrower width.
    Column(
        modifier = Modifier
            .widthIn(max = 150.dp)
            .then(modifier),
        horizontalAlignment = Alignment.End
    ) {
        // Only the bottom-end corner stays square, so the ribbon meets the corner pieces flush.
        // Text longer than 3 lines is cut off.
        TextComposable(
            modifier = Modifier
                .testTag("offers_card_ribbonText")
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 4.dp, bottomStart = 16.dp))
                .background(background)
                .padding(16.dp),
            text = text,
            color = textColor,
            maxLines = 3,
            textAlign = TextAlign.Center
        )

        // Small accent corner pieces drawn below the ribbon's end edge
        Box(
            modifier = Modifier
                .size(4.dp)
                .background(background)
        ) {
            // The 4dp box is filled with the ribbon background, and an accent square rounded fully
            // at its top end sits on it. Only the rounded edge lets the background show through.
            Text(
                "",
                Modifier
                    .size(4.dp)
                    .clip(RoundedCornerShape(topEndPercent = 100))
                    .background(accent)
            )
        }
        // This second piece sits directly below the box, rounded at its bottom end. Alignment.End
        // keeps both pieces under the ribbon's right edge.
        Text(
            "",
            Modifier
                .size(4.dp)
                .clip(RoundedCornerShape(bottomEndPercent = 100))
                .background(accent)
        )
    }
}
