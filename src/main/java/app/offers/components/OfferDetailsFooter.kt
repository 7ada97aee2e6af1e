package app.offers.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * The last item of the offer details list: room below the card so it can scroll clear of the
 * screen's bottom edge.
 */
@Composable
fun OfferDetailsFooter() {
    Spacer(modifier = Modifier.testTag("offers_detailsFooter").fillMaxWidth().height(24.dp))
}
