/*
 * Lays out the offer screen from an OfferState: a pull-to-refresh container wraps the state-driven
 * body, and up to two dialogs are composed after it. The same refresh callback handles both the
 * swipe gesture and the body's retry action. The error check and the step-indicator check are
 * independent, so both dialogs can appear at once.
 */
package app.offers.compose

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import com.evdavio.bettingapp.R
import com.evdavio.feature.offers.data.model.OfferDetails
import designsystem.SwipeToRefreshBox
import dialogs.ErrorDialog
import dialogs.MessageDialog
import mvi.OfferState

/**
 * Offer screen: the offer body inside a [SwipeToRefreshBox], followed by an error dialog when the
 * state carries an error and a message dialog when [OfferState.showStepIndicator] is set.
 */
@androidx.compose.runtime.Composable
internal fun OfferScreenContent(
    modifier: Modifier,
    state: OfferState,
    onRefresh: () -> Unit,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onRequestAllOffers: () -> Unit,
    onCtaClick: (OfferDetails.Step.Cta) -> Unit,
) {
    // The semantics block is DispatchingLambda branch 0, which turns on testTagsAsResourceId.
    // remember keeps a single instance across recompositions. The unchecked cast is needed because
    // that class is typed (Any) -> Any? rather than as a receiver lambda.
    @Suppress("UNCHECKED_CAST")
    val semanticsModifier = modifier.semantics(
        mergeDescendants = false,
        properties = remember { DispatchingLambda(0) } as SemanticsPropertyReceiver.() -> Unit,
    )
    SwipeToRefreshBox(
        modifier = semanticsModifier,
        isRefreshing = state.isRefreshing,
        onRefresh = onRefresh,
        indicatorPadding = dimensionResource(R.dimen.swipe_refresh_indicator_padding),
    ) {
        OfferSwipeContent(
            state = state,
            onRetry = onRefresh,
            onRequestAllOffers = onRequestAllOffers,
            onCtaClick = onCtaClick,
        )
    }
    // A null error shows no dialog, and an empty error string falls back to the default title.
    state.error?.let { error ->
        val title = error.ifEmpty { stringResource(R.string.offer_error_default_title) }
        val buttonText = stringResource(R.string.offer_error_cta)
        ErrorDialog(
            message = title,
            buttonText = buttonText,
            onDismissRequest = onPrimaryAction,
        )
    }

    if (state.showStepIndicator) {
        val message = stringResource(R.string.offer_error_step_indicator)
        val buttonText = stringResource(R.string.offer_error_cta)
        // Dismissing this dialog calls the secondary action, whereas dismissing the error dialog
        // calls the primary one.
        MessageDialog(
            message = message,
            buttonText = buttonText,
            onDismissRequest = onSecondaryAction,
        )
    }
}
