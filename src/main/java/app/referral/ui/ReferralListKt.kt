/*
 * Composables for the sorting controls and loading placeholders of a referral list. SortingScreen
 * obtains a ReferralViewModel through a component taken from the application context, collects its
 * state with lifecycle awareness, and passes the state and callbacks down through SortingTopBar to
 * SortingBottomSheet. SortingBottomSheet remembers one shimmer and hands it, together with the
 * state and callbacks, to ReferralListContent, which builds the LazyColumn's items. ListHeader
 * shows shimmer blocks while its count or sorting data is null. It also keeps a local nullable
 * method state that decides whether the SortingMenu dialog is shown.
 */
@file:JvmName("ReferralListKt")

package app.referral.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import theme.appShimmerTheme
import app.di.ViewModelComponent
import app.textfield.BodyText
import app.textfield.CaptionText
import sorting.getLabel
import app.referral.state.SortingMethodState
import theme.LocalAppColors
import com.evdavio.core.di.component.DaggerViewModelComponentProvider
import com.evdavio.raf.v2.data.model.SortingMethod
import com.evdavio.raf.v2.ui.ReferralViewModel
import com.valentinilk.shimmer.Shimmer
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import kotlin.enums.EnumEntries

@Composable
fun SortingMenu(
    method: SortingMethod,
    entries: EnumEntries<SortingMethod>,
    onSelect: (SortingMethod) -> Unit,
    onDismiss: () -> Unit,
) = SortingMethodDialog(onDismiss) {
    // Options follow the order of entries, and only the entry equal to method is marked selected.
    // Each click action is built from onSelect, that entry and onDismiss.
    entries.forEach { entry ->
        SortingMethodOption(
            method = entry,
            selected = entry == method,
            onClick = SortingSelectAction(onSelect, entry, onDismiss) as () -> Unit,
        )
    }
}

@Composable
fun SortingBottomSheet(
    state: SortingMethodState,
    onSelect: (SortingMethod) -> Unit,
    onDismiss: () -> Unit,
) {
    // The shimmer is remembered once here, so every placeholder built by ReferralListContent
    // shares the same instance across recompositions.
    val shimmer = rememberShimmer(ShimmerBounds.View, appShimmerTheme)
    // The 16 dp bottom padding is applied to the list content, so it scrolls with the items and
    // leaves space after the last one.
    LazyColumn(
        contentPadding = PaddingValues(bottom = 16.dp),
        content = ReferralListContent(state, onDismiss, onSelect, shimmer),
    )
}

/**
 * Rounds the top corners by [alpha] when [enabled] and the bottom corners when [visible].
 */
@Composable
@JvmName("ReferralCard")
fun ReferralCard(
    modifier: Modifier,
    alpha: Dp,
    enabled: Boolean,
    visible: Boolean,
    content: @Composable () -> Unit,
) = Surface(
    modifier = modifier,
    shape = RoundedCornerShape(
        topStart = if (enabled) alpha else 0.dp,
        topEnd = if (enabled) alpha else 0.dp,
        bottomEnd = if (visible) alpha else 0.dp,
        bottomStart = if (visible) alpha else 0.dp,
    ),
    color = LocalAppColors.current.surface,
    elevation = 1.dp,
    content = content,
)

@Composable
fun ListHeader(
    modifier: Modifier,
    shimmer: Shimmer,
    selectedIndex: Int?,
    item: SortingMethodState.Sorting?,
    onSelect: (SortingMethod) -> Unit,
    onDismiss: () -> Unit,
) {
    // The state object is remembered so the menu choice survives recomposition. The state object
    // itself, not just its value, is passed to the click and dismiss actions, so they can change
    // it.
    val sortingMethodState = remember { mutableStateOf<SortingMethod?>(null) }
    var sortingMethod by sortingMethodState
    Row(
        modifier = modifier.testTag("raf2_listHeader"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null selectedIndex means the total is not known yet, so a 100 by 20 dp shimmer takes
        // the place of the text. Otherwise selectedIndex becomes the format argument of the string
        // resource.
        if (selectedIndex == null) {
            Box(modifier = Modifier.padding(8.dp)) {
                ShimmerBlock(
                    Modifier
                        .testTag("raf2_listHeader_totalFriends_shimmer")
                        .size(100.dp, 20.dp),
                    shimmer,
                )
            }
        } else {
            BodyText(
                text = stringResource(2132084316, selectedIndex),
                modifier = Modifier
                    .testTag("raf2_listHeader_totalFriends")
                    .padding(8.dp),
            )
        }
        // Both halves of the header fall back to placeholders independently, so the count can
        // appear while the sorting controls are still shimmering.
        if (item == null) {
            Box(modifier = Modifier.padding(8.dp)) {
                ShimmerBlock(
                    Modifier
                        .testTag("raf2_listHeader_sorting_shimmer")
                        .size(100.dp, 20.dp),
                    shimmer,
                )
            }
        } else {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // clickable comes before padding in the chain, so the 8 dp padding is part of the
                // touch area.
                Row(
                    modifier = Modifier
                        .testTag("raf2_listHeader_sorting_method")
                        .clickable(onClick = SortingActions(0, item, sortingMethodState) as () -> Unit)
                        .padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The trailing space separates the caption from the accent-coloured method
                    // label that follows on the same row.
                    CaptionText(
                        text = stringResource(2132084315) + " ",
                    )
                    BodyText(
                        text = stringResource(item.method.getLabel()),
                        color = LocalAppColors.current.accent,
                    )
                }
                // A 1 by 16 dp divider separates the method label from the direction icon.
                Box(
                    Modifier
                        .size(1.dp, 16.dp)
                        .background(LocalAppColors.current.divider, RectangleShape)
                )
                // The same icon is rotated 180 degrees when isDescending is true. A tap calls
                // onDismiss, which SortingScreen wires to onToggleSortingOrder.
                Icon(
                    painter = painterResource(2131231859),
                    contentDescription = null,
                    modifier = Modifier
                        .testTag("raf2_listHeader_sorting_direction")
                        .rotate(if (item.isDescending) 180f else 0f)
                        .clickable(onClick = onDismiss)
                        .padding(8.dp)
                        .size(16.dp),
                    tint = LocalAppColors.current.iconTint,
                )
            }
        }
    }
    // The menu is composed only while the local state holds a method. The !! is needed because a
    // delegated property cannot be smart-cast after the null check.
    if (sortingMethod != null) {
        SortingMenu(
            method = sortingMethod!!,
            entries = SortingMethod.entries,
            onSelect = onSelect,
            onDismiss = ToggleStateAction(sortingMethodState, 0) as () -> Unit,
        )
    }
}

@Composable
fun SortingTopBar(
    state: SortingMethodState,
    onClick: () -> Unit,
    onSelect: (SortingMethod) -> Unit,
    onDismiss: () -> Unit,
) {
    // onClick is used as the refresh callback, so the refresh wrapper surrounds the whole list.
    ReferralScreenLayout {
        RefreshableContent(onRefresh = onClick) {
            SortingBottomSheet(
                state = state,
                onSelect = onSelect,
                onDismiss = onDismiss,
            )
        }
    }
}

@Composable
fun SortingScreen() {
    // The factory ignores the CreationExtras and takes the view model straight from the component.
    val factory: (ViewModelComponent, CreationExtras) -> ReferralViewModel = { component, _ ->
        component.referralViewModel()
    }
    // The cast requires the application class to implement DaggerViewModelComponentProvider. If it
    // does not, the cast throws ClassCastException.
    val provider = LocalContext.current.applicationContext as DaggerViewModelComponentProvider
    // The initializer block runs only when the ViewModelStore has no ReferralViewModel yet. After
    // that, the same instance is returned on recomposition.
    val viewModel = viewModel<ReferralViewModel> {
        factory(provider.viewModelComponent(), this)
    }
    // Collection is tied to the lifecycle, so state updates are not collected while the screen is
    // below the STARTED state.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // The three view-model handlers become, in order, the refresh, method-selection and
    // order-toggle callbacks.
    SortingTopBar(
        state = state,
        onClick = viewModel::onRefresh,
        onSelect = viewModel::onSortingChange,
        onDismiss = viewModel::onToggleSortingOrder,
    )
}

@Composable
fun LoadingReferrals(
    modifier: Modifier,
    shimmer: Shimmer,
) {
    // This placeholder row mirrors a referral row: a 20 dp square, two text lines, then a 56 by 20
    // dp block.
    Row(
        modifier = modifier
            .testTag("raf2_referral_loading")
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ShimmerBlock(Modifier.size(20.dp), shimmer)
        // weight with fill set to true gives the column all the width left after the two fixed
        // blocks and the 8 dp gaps.
        Column(
            modifier = Modifier.weight(1f, true),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The widths are fractions of the column's width, 40 percent and 80 percent. On a 200
            // dp column, the lines are 80 dp and 160 dp wide.
            ShimmerBlock(
                Modifier
                    .fillMaxWidth(0.4f)
                    .height(20.dp),
                shimmer,
            )
            ShimmerBlock(
                Modifier
                    .fillMaxWidth(0.8f)
                    .height(20.dp),
                shimmer,
            )
        }
        ShimmerBlock(Modifier.size(56.dp, 20.dp), shimmer)
    }
}
