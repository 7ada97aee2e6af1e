/*
 * Draws two small rounded rows on the variant surface colour, one for an enhanced outcome and one
 * for a banner. Both are built the same way: a test tag, an 8dp rounded background, inner 8dp
 * padding and vertically centred content.
 */
package app.offers.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.textfield.BodyText
import banner.BannerModel
import app.textfield.HighlightText
import com.evdavio.apiclient.data.models.offers.EnhancedOutcome
import theme.LocalAppColors

/** An outcome the offer enhances: its name, then its enhanced price. */
@Composable
fun EnhancedOutcomeCard(modifier: Modifier, enhancedOutcome: EnhancedOutcome) {
    // The shape is passed to the background itself, so no clip is needed. Padding after the
    // background keeps the text inside the coloured area.
    Row(
        modifier = modifier
            .testTag("offers_enhancedOutcome")
            .background(LocalAppColors.current.surfaceVariant, RoundedCornerShape(8.dp))
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the name all the width the price leaves free, which pushes the price to
        // the row's end.
        BodyText(enhancedOutcome.name, Modifier.weight(1f))
        HighlightText(enhancedOutcome.priceCustomPriceFormat, Modifier.testTag("offers_enhancedOutcome_price"))
    }
}

/** [banner]'s title on a card; a tap on the card calls [onClick]. */
@Composable
fun BannerCard(modifier: Modifier, banner: BannerModel, onClick: () -> Unit) {
    // The clickable sits before the padding, so the whole coloured card, padding included, takes
    // the tap.
    Row(
        modifier = modifier
            .testTag("offers_bannerCard")
            .background(LocalAppColors.current.surfaceVariant, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) { BodyText(banner.title, Modifier.weight(1f)) }
}
