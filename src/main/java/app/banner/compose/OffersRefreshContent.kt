/*
 * Draws the content inside the offers refresh box. The main area shows a loading view while
 * loading, otherwise the offer list when offers exist, and otherwise nothing. An error snackbar
 * whose action calls onRefresh is then added, followed by a message dialog when the state has a
 * non-empty message. Each branch runs inside its own replace group with a fixed key, so Compose
 * can keep the branches' remembered state apart across recompositions.
 */
package app.banner.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.howitworks.LegacySnackbars
import com.evdavio.feature.offers.data.model.Offer
import dialog.MessageDialogs
import loading.OffersLoading
import offersstate.OffersState

class OffersRefreshContent(
    val state: OffersState,
    val onRefresh: Function0<Unit>,
    val onOfferClick: Function1<Offer, Unit>,
    val onOfferLinkClick: Function1<Offer, Unit>,
    val onFooterClick: Function0<Unit>,
    val onMessageDismiss: Function0<Unit>,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val boxScope = p1 as d0.h_2
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        // When the low flag bits (mask 6) are zero, the caller did not report the scope's status,
        // so it is computed here: 4 if the scope changed, 2 if it did not. For example, 0 with an
        // unchanged scope becomes 2.
        val dirty = if ((intValue and 6) == 0) intValue or (if (composer.changed(boxScope)) 4 else 2) else intValue
        // Skips when the scope is unchanged and the composer allows skipping
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val state = this.state
            // Loading is checked first, so a state that is loading and also has offers still shows
            // only the loading view.
            if (state.isLoading) {
                composer.startReplaceGroup(-575093328)
                OffersLoading.Content(0, composer, onRefresh)
                composer.endReplaceGroup()
            } else if (state.offers != null) {
                composer.startReplaceGroup(-575090807)
                OffersComposables.OffersList(state.offers, onOfferClick, onOfferLinkClick, onFooterClick, composer, 0)
                composer.endReplaceGroup()
            } else {
                // An empty group is still opened and closed when there is nothing to show, so
                // every branch has the same group shape.
                composer.startReplaceGroup(-647694576)
                composer.endReplaceGroup()
            }
            // This group is opened whether or not there is an error, so the snackbar's position in
            // the composition stays stable.
            composer.startReplaceGroup(-575081892)
            if (state.isError) {
                // The snackbar is aligned to the bottom start of the box, and its action is
                // onRefresh.
                LegacySnackbars.LegacySnackbar(
                    boxScope.g(androidx.compose.foundation.layout.Q_2.e(Modifier, 1.0f), Alignment.BottomStart),
                    s1.h_2.b(composer, 2132083392),
                    s1.h_2.b(composer, 2132084852),
                    null,
                    null,
                    onRefresh,
                    composer,
                    0,
                )
            }
            composer.endReplaceGroup()
            val message = state.message
            // A null or empty message shows no dialog, and both the dismiss request and the button
            // call onMessageDismiss.
            if (message != null && message.length != 0) {
                val buttonText = s1.h_2.b(composer, 2132083307)
                MessageDialogs.MessageDialog(
                    state.message, null, onMessageDismiss, null, buttonText, null, onMessageDismiss, null, null,
                    composer, 0, 426,
                )
            }
        }
        return Unit
    }
}
