/*
 * Supplies the content of a lazy list: one header item, then one row per referral in the order of
 * state.referrals. Because the class is itself a function type, an instance can be passed wherever
 * a LazyListScope lambda is expected.
 */
package app.referral.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.evdavio.raf.v2.data.model.SortingMethod
import navigation.ReferralNavigator
import uistate.ReferralsState

internal class ReferralListContent(
    private val state: ReferralsState,
    private val onRetry: () -> Unit,
    private val onItemClick: (SortingMethod) -> Unit,
    private val navigator: ReferralNavigator
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            ReferralListHeader(state, onRetry, onItemClick, navigator)
        }
        val referrals = state.referrals
        // Each row gets its index and this last index so it can tell whether it ends the list.
        // With no referrals this is -1 and only the header appears.
        val lastIndex = referrals.lastIndex

        lazyColumn.itemsIndexed(referrals) { index, referral ->
            ReferralRowItem(referral, index, lastIndex, navigator)
        }
    }
}
