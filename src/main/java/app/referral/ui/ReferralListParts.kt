package app.referral.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdavio.raf.v2.data.model.Referral
import com.evdavio.raf.v2.data.model.SortingMethod
import navigation.ReferralNavigator
import sorting.getLabel
import theme.LocalAppColors
import uistate.ReferralsState

/** The referral list's sorting menu: a dialog card holding the options. */
@Composable
internal fun SortingMethodDialog(onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) =
    ReferralDialog(onDismiss) {
        Card(
            modifier = Modifier.testTag("raf2_sortingMethodDialog").fillMaxWidth().padding(8.dp),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = LocalAppColors.current.surface,
        ) {
            Column(Modifier.padding(8.dp), content = content)
        }
    }

/** One sorting method of the menu; the selected one in the accent colour. */
@Composable
internal fun SortingMethodOption(method: SortingMethod, selected: Boolean, onClick: () -> Unit) = Text(
    text = stringResource(method.getLabel()),
    modifier = Modifier.testTag("raf2_sortingMethodDialog_method").fillMaxWidth().clickable(onClick = onClick).padding(8.dp),
    color = if (selected) LocalAppColors.current.accent else LocalAppColors.current.textPrimary,
)

/** The referral list's page: the screen's background under its content. */
@Composable
internal fun ReferralScreenLayout(content: @Composable () -> Unit) =
    Surface(Modifier.fillMaxSize(), color = LocalAppColors.current.background, content = content)

/** Pulling [content] down asks for [onRefresh]; the indicator shows only while pulled. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun RefreshableContent(onRefresh: () -> Unit, content: @Composable () -> Unit) {
    val state = rememberPullRefreshState(refreshing = false, onRefresh = onRefresh)
    Box(Modifier.fillMaxSize().pullRefresh(state)) {
        content()
        PullRefreshIndicator(refreshing = false, state = state, modifier = Modifier.align(Alignment.TopCenter))
    }
}

/**
 * The sorting sheet's body: the sorting dialog's list of methods, the current one selected. Its close icon calls
 * [onClose]; [onDismiss] is the sheet's own dismissal, which the sheet holds.
 */
@Composable
internal fun ReferralSortingSheetContent(
    state: ReferralsState,
    onDismiss: () -> Unit,
    onSortSelected: (SortingMethod) -> Unit,
    onClose: () -> Unit,
) = SortingMethodDialogContent(onClose, SortingMethod.entries, state.sorting?.method ?: SortingMethod.REGISTRATION_DATE, onSortSelected)

/** The list's header: the total of friends and the sorting, the arrow's click ([onRetry]) turning the order. */
@Composable
internal fun ReferralListHeader(
    state: ReferralsState,
    onRetry: () -> Unit,
    onItemClick: (SortingMethod) -> Unit,
    navigator: ReferralNavigator,
) = ListHeader(
    Modifier
        .fillMaxWidth()
        .padding(8.dp),
    navigator,
    state.totalFriends,
    state.sorting,
    onItemClick,
    onRetry,
)

/** One row of the list: [referral]'s entry, or its loading placeholder while null. */
@Composable
internal fun ReferralRowItem(referral: Referral?, index: Int, lastIndex: Int, navigator: ReferralNavigator) {
    // Only the first card gets rounded top corners and only the last gets rounded bottom
    // corners, so the rows read as one stacked card. A single row gets all four corners
    // rounded.
    ReferralCard(
        modifier = Modifier.padding(horizontal = 8.dp),
        alpha = 16.dp,
        enabled = index == 0,
        visible = index == lastIndex,
    ) {
        // A null entry is shown as a loading placeholder.
        if (referral == null) {
            LoadingReferrals(Modifier.fillMaxWidth(), navigator)
        } else {
            ReferralEntry(Modifier.fillMaxWidth(), referral)
        }
    }
}
