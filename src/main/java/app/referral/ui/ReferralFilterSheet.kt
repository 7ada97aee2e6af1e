/*
 * Shows the sorting options for the referral list in a full-screen bottom sheet. Its visibility
 * comes from state.isSortingSheetVisible, and the dismiss, sort and close callbacks go unchanged
 * to ReferralSortingSheetContent.
 */
package app.referral.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.evdavio.raf.v2.data.model.SortingMethod
import components.BottomSheet
import uistate.ReferralsState

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun ReferralFilterSheet(
    state: ReferralsState,
    onDismiss: () -> Unit,
    onSortSelected: (SortingMethod) -> Unit,
    onClose: () -> Unit
) {
    BottomSheet(
        modifier = Modifier
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
            .fillMaxSize(),
        isVisible = state.isSortingSheetVisible,
        onDismissAction = onDismiss,
    ) {
        ReferralSortingSheetContent(state, onDismiss, onSortSelected, onClose)
    }
}
