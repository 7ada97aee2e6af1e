/*
 * Builds the top of the offers screen. When it is not skipped, it makes a modifier that uses a
 * remembered semantics lambda, reads the refresh indicator padding from resources, and places
 * OffersRefreshContent inside SwipeToRefreshBox. The box is driven by state.isRefreshing and
 * onRefresh. The state and callbacks given to this object are passed on unchanged to the inner
 * content, so the same onRefresh serves both the pull gesture and the error retry.
 */
package app.banner.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.howitworks.CheckableButtonComposables
import com.evdavio.bettingapp.R
import com.evdavio.feature.offers.data.model.Offer
import offersstate.OffersState

class OffersScreenContent(
    val state: OffersState,
    val onRefresh: Function0<Unit>,
    val onOfferClick: Function1<Offer, Unit>,
    val onOfferLinkClick: Function1<Offer, Unit>,
    val onFooterClick: Function0<Unit>,
    val onMessageDismiss: Function0<Unit>,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The whole body is skipped only when the low two flag bits equal 2 and the composer
        // allows skipping; any other value redraws.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            composer.startReplaceGroup(-1097371054)
            var remembered = composer.rememberedValue()
            // The lambda is created only on first composition at this position, so later
            // recompositions reuse the same MiscMapperLambda(0) instance.
            if (remembered == Composer.Empty) {
                remembered = MiscMapperLambda(0)
                composer.updateRememberedValue(remembered)
            }
            val semantics = remembered as Function1<*, *>
            composer.endReplaceGroup()
            val modifier = androidx.compose.foundation.layout.Q_2.d(u1.l_2.a(companion, false, semantics), 1.0f)
            val isRefreshing = state.isRefreshing
            val indicatorOffset = s1.e.a(composer, R.dimen.swipe_refresh_indicator_padding)
            // A new content object is built on each run, so it always captures the current state
            // and callbacks.
            val content = OffersRefreshContent(state, onRefresh, onOfferClick, onOfferLinkClick, onFooterClick, onMessageDismiss)
            CheckableButtonComposables.SwipeToRefreshBox(
                modifier,
                isRefreshing,
                onRefresh,
                0.0f,
                indicatorOffset,
                M0.b_2.c(1550000837, content, composer),
                composer,
                196608,
                8,
            )
        }
        return Unit
    }
}
