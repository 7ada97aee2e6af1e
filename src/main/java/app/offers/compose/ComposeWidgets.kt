@file:JvmName("ComposeWidgets")

package app.offers.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.compose.DepositWithoutBonusButton
import app.banner.compose.OfferCard
import buttons.PrimaryButton
import buttons.SecondaryButton
import com.evdavio.bettingapp.R
import com.evdavio.feature.offers.data.model.Offer
import designsystem.SwipeToRefreshBox
import offerstate.OfferAction
import offerstate.WalletSection
import wallet.WagerDetails

/**
 * The offers page's wallet part, pulled down to refresh ([onRefresh]): the wager left to play through,
 * the Deposit button, the wallet's offers (a tap hands the offer to [onOfferClick]) or, with none, the
 * empty state asking for all offers, then the deposit without a bonus.
 */
@Composable
fun OffersSection(
    modifier: Modifier,
    section: WalletSection,
    onOfferClick: (Offer) -> Unit,
    onRefresh: () -> Unit,
    onRequestAllOffers: () -> Unit,
    onDeposit: () -> Unit,
    onDepositWithoutBonus: () -> Unit,
) {
    SwipeToRefreshBox(modifier, isRefreshing = false, onRefresh = onRefresh, indicatorPadding = 0.dp) {
        Column(Modifier.fillMaxWidth()) {
            section.wager?.let { WagerDetails(it) }
            PrimaryButton(Modifier.testTag("offers_wallet_deposit").fillMaxWidth().padding(8.dp), stringResource(R.string.offers_deposit_button), onClick = onDeposit)
            if (section.offers.isEmpty()) {
                EmptyOffersContent(onRequestAllOffers)
            } else {
                section.offers.forEach { OfferCard(data = it, onClick = onOfferClick) }
            }
            DepositWithoutBonusButton(onDepositWithoutBonus)
        }
    }
}

/** An offer's calls to action: the [OfferAction.primary] button calls [onPrimary], the secondary one [onSecondary]. */
@Composable
fun OfferActions(action: OfferAction, onPrimary: () -> Unit, onSecondary: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(8.dp)) {
        PrimaryButton(Modifier.testTag("offers_action_primary").fillMaxWidth(), action.primary, onClick = onPrimary)
        SecondaryButton(Modifier.testTag("offers_action_secondary").fillMaxWidth(), action.secondary, onSecondary)
    }
}
