package app.banner.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.signup.ui.SignUpCloseButton
import app.textfield.StyledText
import buttons.OfferButton
import buttons.PrimaryButton
import coil.compose.AsyncImage
import offersui.OfferDetailsState
import offersui.OfferHeaderState

/** An offer details page's header: the offer's title over its image. */
@Composable
fun OfferHeader(state: OfferHeaderState) {
    Column(Modifier.fillMaxWidth()) {
        StyledText(state.title, Modifier.padding(8.dp))
        AsyncImage(
            model = state.imageLink,
            contentDescription = state.title,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().height(140.dp),
        )
    }
}

/** An offer's details page: a close button ([onClose]), its header, then its call to action when it has one. */
@Composable
fun OfferDetails(
    state: OfferDetailsState,
    onClose: () -> Unit,
    onOptIn: (String) -> Unit,
    onDeposit: (String) -> Unit,
    onLink: (String) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        SignUpCloseButton(onClose)
        OfferHeader(state.header)
        state.button?.let { OfferActions(it, onOptIn, onDeposit, onLink) }
    }
}

/** The offer's call to action: a tap hands the offer's id to [onOptIn] or [onDeposit], or the link's url to [onLink]. */
@Composable
fun OfferActions(button: OfferButton, onOptIn: (String) -> Unit, onDeposit: (String) -> Unit, onLink: (String) -> Unit) {
    PrimaryButton(Modifier.fillMaxWidth().padding(8.dp), button.text) {
        when (button) {
            is OfferButton.OptIn -> onOptIn(button.offerId)
            is OfferButton.Deposit -> onDeposit(button.offerId)
            is OfferButton.Link -> onLink(button.url)
        }
    }
}
