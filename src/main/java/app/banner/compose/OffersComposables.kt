/*
 * Renders a screen of offers driven by an OffersViewModel. OffersScreen obtains the view model,
 * binds an effect handler to the lifecycle, collects uiState, and then either calls onClose or
 * passes the state and view-model callbacks down to OffersBody. OffersList lays out a title row,
 * one OfferCard per offer keyed by its id, and a trailing deposit-without-bonus button, all inside
 * one lazy column. Taps on a card, on its deposit button and on the trailing button are forwarded
 * as lambdas back up to the view model.
 */
@file:JvmName("OffersComposables")

package app.banner.compose

import theme.LocalAppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evdavio.feature.offers.data.model.Offer
import app.textfield.BodyText
import buttons.PrimaryButton
import com.evdavio.feature.offers.R
import offers.OffersState
import offersui.OffersUiState
import viewmodel.OffersViewModel

@Composable
fun OffersScreen(onClose: () -> Unit) {
    // The application context provides the Dagger view model component
    val viewModel: OffersViewModel = daggerViewModel { component, _ ->
        component.offersViewModel()
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed on both the lifecycle owner and the view model, so it is disposed and
    // created again whenever either one changes; the handler's return value is cast to the result
    // type DisposableEffect requires.
    DisposableEffect(lifecycleOwner, viewModel) { OffersEffectHandler(0, lifecycleOwner, viewModel)(this) as DisposableEffectResult }

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // emitted in the background is picked up when the screen becomes visible again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Once the state reports closed, the caller's onClose runs and the return skips composing the
    // body for that pass.
    if (uiState.isClosed) {
        onClose()
        return
    }

    // The card's deposit button reaches onOfferOptIn through onOfferDetails, while the trailing
    // button reaches onDepositSelected.
    OffersBody(
        uiState = uiState,
        onRefresh = viewModel::onRefresh,
        onOfferClick = viewModel::onOfferSelected,
        onOfferDetails = viewModel::onOfferOptIn,
        onButtonClick = viewModel::onDepositSelected,
        onRetry = viewModel::onOptInErrorDismissed
    )
}

@Composable
fun OffersBody(
    uiState: OffersUiState,
    onRefresh: () -> Unit,
    onOfferClick: (Offer) -> Unit,
    onOfferDetails: (Offer) -> Unit,
    onRetry: () -> Unit,
    onButtonClick: () -> Unit
) {
    ScreenContainer {
        OffersList(
            offers = uiState.offers,
            onOfferClick = onOfferClick,
            onOfferDetails = onOfferDetails,
            onButtonClick = onButtonClick
        )
    }
}

@Composable
fun OffersList(
    offers: OffersState,
    onOfferClick: (Offer) -> Unit,
    onOfferDetails: (Offer) -> Unit,
    onButtonClick: () -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
    ) {
        // The title row is composed even when the list is empty; enabled is then false, which
        // switches OfferTitle to its blocked wording.
        item {
            OfferTitle(
                text = offers.title,
                enabled = offers.list.isNotEmpty()
            )
        }

        // Offer ids serve as item keys, so they must be unique within the list, because LazyColumn
        // throws on a repeated key; the keys also let items keep their state when the list is
        // reordered.
        items(offers.list, key = Offer::id) { offer ->
            OfferCard(
                offer = offer,
                onClick = { onOfferClick(offer) },
                onDeposit = { onOfferDetails(offer) }
            )
        }

        item {
            DepositWithoutBonusButton(onClick = onButtonClick)
        }
    }
}

@Composable
fun DepositWithoutBonusButton(onClick: () -> Unit) {
    // Modifier order matters here: the outer 8dp padding lies outside both the clickable area and
    // the border, so a tap in that margin does nothing, while the 16dp padding after the border
    // insets the text inside it.
    BodyText(
        text = stringResource(R.string.offers_deposit_without_bonus),
        modifier = Modifier
            .testTag("offers_depositWithoutBonusButton")
            .fillMaxWidth()
            .padding(8.dp)
            .clickable(onClick = onClick)
            .border(1.dp, LocalAppColors.current.border, RoundedCornerShape(8.dp))
            .padding(16.dp),
        color = LocalAppColors.current.textPrimary,
        textAlign = TextAlign.Center
    )
}

@Composable
fun OfferTitle(
    text: String,
    enabled: Boolean
) {
    // A blank title composes nothing, not even its padding, so the first row has zero height.
    if (text.isNotBlank()) {
        // When offers are present the title is formatted into the list title string; otherwise the
        // block title string is formatted with the reason string first and the title second.
        val description = if (enabled) {
            stringResource(R.string.offers_list_title, text)
        } else {
            stringResource(
                R.string.offers_block_title,
                stringResource(R.string.offers_block_reason),
                text
            )
        }

        BodyText(
            text = description,
            modifier = Modifier
                .testTag("offers_title")
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 16.dp),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun OfferCard(offer: Offer, onClick: () -> Unit, onDeposit: () -> Unit) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // Card and ribbon are constrained separately within one ConstraintLayout, so the ribbon
        // overlays the card instead of stacking below it.
        val (card, ribbon) = createRefs()

        SimpleBox(
            Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .constrainAs(card) {
                    top.linkTo(parent.top)
                }
                .clickable(onClick = onClick),
            offer.imageLink,
            "",
            Color.Unspecified,
            Color.Unspecified,
            "",
            offer.title,
            offer.summary
        ) {
            // The button handles its own tap, so pressing it calls onDeposit and not the card-wide
            // onClick.
            PrimaryButton(
                text = stringResource(R.string.offers_deposit_button),
                modifier = Modifier
                    .widthIn(min = 150.dp)
                    .padding(top = 16.dp)
                    .align(Alignment.CenterHorizontally),
                padding = PaddingValues(16.dp, 12.dp, 16.dp, 12.dp),
                onClick = onDeposit
            )
        }

        // Declared after the card, the ribbon is drawn on top of it: 24dp from the top is 16dp
        // below the card's 8dp padded edge, and 4dp from the end places it 4dp past the card's
        // padded right side.
        OfferRibbon(
            modifier = Modifier.constrainAs(ribbon) {
                top.linkTo(parent.top, margin = 24.dp)
                end.linkTo(parent.end, margin = 4.dp)
            },
            text = offer.ribbon
        )
    }
}
