/*
 * Draws the empty offers screen, whose button asks for all offers, and @file:JvmName makes the
 * generated JVM class for these top-level functions OffersEmptyState. The column scrolls
 * vertically, so the footer stays reachable when the screen height is short.
 */
@file:JvmName("OffersEmptyState")

package app.offers.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.buttons.ActionButton
import app.howitworks.SpacerMedium
import app.howitworks.SpacerSmall
import app.offers.components.OfferDetailsFooter as OffersFooter
import com.evdavio.bettingapp.R
import theme.LocalAppColors

/**
 * No offers to show: a centered text, a 200dp wide "all offers" button centered horizontally,
 * then the offers footer, all in a vertically scrollable column.
 */
@androidx.compose.runtime.Composable
fun EmptyOffersContent(onRequestAllOffers: () -> Unit) {
    // Children default to start alignment, so each one has to center itself. The text fills the
    // width and centers its lines, while the button uses align(CenterHorizontally).
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.background)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
    ) {
        SpacerSmall()

        // The message is looked up by a raw numeric resource id instead of through an R field.
        Text(
            text = stringResource(2132084647),
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
        )

        SpacerSmall()

        val requestAllOffers = stringResource(R.string.offer_empty_state_cta)
        // UI tests find the button through the offers_seeAllButton tag. The fixed 200dp width
        // keeps the button the same size whatever its label length.
        ActionButton(
            onClick = onRequestAllOffers,
            text = requestAllOffers,
            modifier = Modifier
                .testTag("offers_seeAllButton")
                .width(200.dp)
                .align(Alignment.CenterHorizontally),
            contentPadding = PaddingValues(16.dp),
        )

        SpacerMedium()
        // The footer sits inside the scrolling column, so it scrolls together with the message and
        // button.
        OffersFooter()
    }
}
