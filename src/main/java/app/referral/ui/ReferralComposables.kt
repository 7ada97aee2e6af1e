/*
 * Renders one referral as a tappable header row that expands to show details from a view model.
 * ReferralEntry gets a ReferralViewModel for the referral's id, collects its uiState and passes
 * the toggle callback down to the stateless ReferralCard. When expanded, the card shows a shimmer
 * while loading, then the details if present. The details are a sign-up bonus row, optional step
 * progress or an expired notice, and a rebate list cut to a resource-defined count with a dialog
 * holding the whole list. Apart from the view model state, only RebateActivitySection keeps local
 * state: its dialog flag.
 */
package app.referral.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.pluralStringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evdavio.core.di.component.DaggerViewModelComponentProvider
import com.evdavio.raf.v2.data.model.Referral
import com.evdavio.raf.v2.data.model.ReferralDetails
import com.evdavio.raf.v2.data.model.ReferralStatus
import com.evdavio.raf.v2.ui.ReferralViewModel
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import app.di.ViewModelComponent
import theme.appShimmerTheme
import theme.LocalAppColors
import app.textfield.AccentText
import app.textfield.BodyText
import app.textfield.HighlightText
import app.textfield.LabelText
import app.textfield.StyledText

@Composable
internal fun ReferralEntry(
    modifier: Modifier,
    referral: Referral,
) {
    // In previews the card is built from a ReferralCardState made from the referral alone, so no
    // view model is created and the application-context cast below is never reached.
    if (LocalInspectionMode.current) {
        ReferralCard(modifier = modifier, state = ReferralCardState(referral))
        return
    }
    // Remembered per referral, so the factory always captures the current referral. It pulls the
    // details loader and dispatchers from the Dagger component at creation time.
    val factory = remember(referral) {
        { component: ViewModelComponent, _: CreationExtras ->
            ReferralViewModel(
                referral = referral,
                loadReferralDetails = component.referralLoadDetails,
                dispatchers = component.dispatchers,
            )
        }
    }
    // The cast throws ClassCastException unless the application class implements
    // DaggerViewModelComponentProvider.
    val componentProvider = LocalContext.current.applicationContext as DaggerViewModelComponentProvider
    // Keying by referral id gives each entry its own view model in the owner's store, so several
    // referrals on one screen don't share state. The initializer runs only when no view model
    // exists for that key.
    val vm: ReferralViewModel = viewModel(key = referral.id) {
        factory(componentProvider.viewModelComponent(), this)
    }
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    ReferralCard(
        modifier = modifier,
        state = uiState,
        onClick = vm::onToggleExpand,
    )
}

@Composable
internal fun ReferralCard(
    modifier: Modifier,
    state: ReferralCardState,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = modifier.testTag("raf2_referral"),
        horizontalAlignment = Alignment.Start
    ) {
        // Padding is applied after clickable, so the 16dp padding area is also part of the touch
        // target.
        ReferralExpandRow(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(16.dp),
            referral = state.referral,
            expanded = state.isExpanded
        )
        // Fully qualified so the plain overload is used instead of the ColumnScope one
        androidx.compose.animation.AnimatedVisibility(visible = state.isExpanded) {
            // Copying details into a local val lets the null check below smart-cast it.
            val details = state.details
            val contentModifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)
            // Loading wins over details. When not loading and details are still null, the expanded
            // area is empty.
            if (state.isLoading) {
                ReferralDetailsShimmer(contentModifier)
            } else if (details != null) {
                ReferralDetailsContent(modifier = contentModifier, details = details)
            }
        }
    }
}

@Composable
internal fun ReferralExpandRow(
    modifier: Modifier,
    referral: Referral,
    expanded: Boolean,
) {
    Row(
        modifier = modifier.testTag("raf2_referral_expandRow"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        ExpandArrow(expanded)

        // weight(1f) lets the text column take the leftover width, pushing the status badge to the
        // row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            StyledText(
                text = referral.greeting,
                modifier = Modifier.testTag("raf2_referral_greeting")
            )
            // The registration line is left out when the date string is empty, not shown with a
            // blank date.
            if (referral.registeredDate.isNotEmpty())
                LabelText(
                    text = stringResource(R.string.raf2_referral_prev_details_registeredAt, referral.registeredDate),
                    modifier = Modifier.testTag("raf2_referral_registeredAt")
                )
        }

        ReferralStatusBadge(referral.status)
    }
}

@Composable
internal fun ReferralStatusBadge(
    status: ReferralStatus,
) {
    // The when is exhaustive over the two statuses, so a new ReferralStatus value won't compile
    // until it gets a string and colour here.
    val (text, color) = when (status) {
        ReferralStatus.ACTIVE -> R.string.raf2_referral_prev_details_status_active to LocalAppColors.current.accent
        ReferralStatus.EXPIRED -> R.string.raf2_referral_prev_details_status_expired to LocalAppColors.current.error
    }
    // background comes before padding, so the coloured pill covers the 8dp by 4dp padding around
    // the text.
    AccentText(
        text = stringResource(text),
        color = LocalAppColors.current.onAccent,
        modifier = Modifier
            .testTag("raf2_referral_status")
            .background(color, RoundedCornerShape(2.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp)
    )
}

@Composable
internal fun ReferralDetailsContent(
    modifier: Modifier,
    details: ReferralDetails,
) {
    Column(
        modifier = modifier.testTag("raf2_referralDetails"),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The sign-up bonus row is always shown, whatever the progress or rebate data.
        RebateActivityItem(
            modifier = Modifier
                .testTag("raf2_referralDetails_signupBonus")
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            name = stringResource(R.string.raf2_referralDetails_rebateActivity_signupBonus),
            amount = details.signUpBonusAmount,
        )

        // The progress block appears only when progress is non-null. The expired flag then chooses
        // between the notice and the step view.
        details.progress?.let { progress ->
            ReferralProgress(
                modifier = Modifier.fillMaxWidth(),
                expired = details.isSignUpBonusExpired,
                progress = progress,
            )
        }

        // An empty rebate list hides the whole section, title included.
        if (details.rebateActivityItems.isNotEmpty()) {
            RebateActivitySection(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                items = details.rebateActivityItems,
            )
        }
    }
}

@Composable
internal fun RebateActivityItem(
    modifier: Modifier,
    name: String,
    amount: String,
) {
    // SpaceBetween puts the name at the start and the amount at the end of the full-width row.
    Row(
        modifier = modifier.testTag("raf2_referralDetails_rebateActivity_item"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LabelText(text = name)
        HighlightText(text = amount)
    }
}

@Composable
internal fun ReferralProgress(
    modifier: Modifier,
    expired: Boolean,
    progress: ReferralDetails.Progress,
) {
    // When expired, both the step chips and the bar are replaced by a single notice.
    if (expired) {
        Box(modifier = modifier) {
            // The outer horizontal padding acts as a 16dp margin outside the rounded background.
            // The inner padding sits inside it, giving 12dp by 8dp around the icon and text.
            Row(
                modifier = Modifier
                    .testTag("raf2_referralDetails_progress_expired")
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .background(LocalAppColors.current.surfaceVariant, RoundedCornerShape(8.dp))
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_stopwatch),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = LocalAppColors.current.textPrimary
                )
                BodyText(text = stringResource(R.string.raf2_referralDetails_progress_expired))
            }
        }
    } else Column(
        modifier = modifier,
    ) {
        // Steps scroll sideways when they don't fit. The padding comes after horizontalScroll, so
        // it scrolls with the chips instead of staying fixed at the edges.
        Row(
            modifier = Modifier
                .testTag("raf2_referralDetails_progress_steps")
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            progress.steps.forEach { step ->
                ProgressStep(step)
            }
        }

        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp, start = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The indicator takes a fraction, so progress.percent must be between 0 and 1 for the
            // bar to match the step count below.
            LinearProgressIndicator(
                progress = progress.percent,
                modifier = Modifier
                    .testTag("raf2_referralDetails_progress_bar")
                    .fillMaxWidth()
                    .height(4.dp),
                color = LocalAppColors.current.accent,
                strokeCap = StrokeCap.Round
            )
            // The plural form is picked by totalSteps, while the text gets completedSteps and
            // totalSteps as its arguments. For example, 2 of 5 steps selects the form for 5 and
            // formats with 2 and 5.
            BodyText(
                text = pluralStringResource(
                    R.plurals.raf2_referralDetails_progress_rationale_short,
                    progress.totalSteps,
                    progress.completedSteps, progress.totalSteps
                ),
                modifier = Modifier.testTag("raf2_referralDetails_progress_rationale")
            )
        }
    }
}

@Composable
internal fun ProgressStep(
    step: ReferralDetails.Progress.Step,
) {
    // Only COMPLETED steps get the success border and primary tint. Every other status gets the
    // disabled colour for both.
    val (borderColor, iconTint) = when (step.status) {
        ReferralDetails.Progress.Step.Status.COMPLETED -> Pair(LocalAppColors.current.success, LocalAppColors.current.textPrimary)
        else -> Pair(LocalAppColors.current.textDisabled, LocalAppColors.current.textDisabled)
    }

    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // The chip is aligned to the Box's end and padded 9dp at the start. That is half the 18dp
        // circle at CenterStart, so the circle overlaps the chip's left edge by half its width.
        Surface(
            modifier = Modifier
                .testTag("raf2_referralDetails_progress_steps")
                .align(Alignment.CenterEnd)
                .padding(start = 9.dp), // half of the 18.dp circle
            shape = RoundedCornerShape(16.dp),
            color = LocalAppColors.current.surface,
            border = BorderStroke(1.dp, borderColor),
            elevation = 4.dp,
        ) {
            BodyText(text = step.name, modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp))
        }
        // Drawn after the Surface, so it sits on top of it. Its surface-coloured circular
        // background hides the chip border behind it.
        Icon(
            painter = painterResource(R.drawable.ic_circle),
            contentDescription = null,
            modifier = Modifier
                .size(18.dp)
                .background(LocalAppColors.current.surface, CircleShape)
                .align(Alignment.CenterStart),
            tint = iconTint
        )
    }
}

@Composable
internal fun RebateActivitySection(
    modifier: Modifier,
    items: List<ReferralDetails.RebateActivityItem>,
) {
    // remember, not rememberSaveable, so an open dialog closes on configuration change or when the
    // section leaves composition.
    val showDialog = remember { mutableStateOf(false) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        HighlightText(
            text = stringResource(R.string.raf2_referralDetails_rebateActivity_title),
            modifier = Modifier.testTag("raf2_referralDetails_rebateActivity_title")
        )
        // The preview count comes from an integer resource. For example, with a value of 3 and
        // five items, the first three rows are shown plus the show-more link. With three or fewer
        // items, no link appears.
        val max = LocalContext.current.resources.getInteger(R.integer.rebate_items_preview_count)
        items.take(max).forEach { item ->
            RebateActivityItem(
                modifier = Modifier.fillMaxWidth(),
                name = item.name,
                amount = item.accumulatedAmount,
            )
        }
        // The link appears only when some items are hidden by take(max) above.
        if (items.size > max) {
            AccentText(
                text = stringResource(R.string.Global_Dialogs_ShowMore),
                modifier = Modifier
                    .testTag("raf2_referralDetails_rebateActivity_showMore")
                    .align(Alignment.End)
                    .clickable { showDialog.value = true },
                color = LocalAppColors.current.accent,
                textAlign = TextAlign.End
            )
        }
    }
    // The dialog sits outside the Column, so it takes no space in the section layout. Dismissing
    // it only resets the flag.
    if (showDialog.value) {
        RebateActivityDialog(
            items = items,
            onDismiss = { showDialog.value = false }
        )
    }
}

/**
 * Unlike the section, the dialog lists every item with no preview limit.
 */
@Composable
private fun RebateActivityDialog(
    items: List<ReferralDetails.RebateActivityItem>,
    onDismiss: () -> Unit,
) {
    ReferralDialog(onDismiss) {
        Surface(
            modifier = Modifier
                .testTag("raf2_referralDetails_rebateActivity_dialog")
                .fillMaxWidth()
                .padding(8.dp),
            shape = RoundedCornerShape(8.dp),
            color = LocalAppColors.current.surface,
            elevation = 2.dp,
        ) {
            Column {
                Text(text = stringResource(R.string.raf2_referralDetails_rebateActivity_title))
                items.forEach {
                    RebateActivityItem(
                        modifier = Modifier.fillMaxWidth(),
                        name = it.name,
                        amount = it.accumulatedAmount,
                    )
                }
            }
        }
    }
}

@Composable
internal fun ReferralDetailsShimmer(
    modifier: Modifier,
) {
    // One shimmer instance is shared by all blocks, so they animate together. ShimmerBounds.View
    // ties the sweep to this view's bounds.
    val shimmer = rememberShimmer(ShimmerBounds.View, appShimmerTheme)
    Column(
        modifier = modifier.testTag("raf2_referralDetails_shimmer"),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Padding is applied after the fixed height or size, so it eats into the block. For
        // example, size(100.dp, 16.dp).padding(start = 16.dp) leaves an 84dp-wide drawn area.
        ShimmerBlock(Modifier.fillMaxWidth().height(16.dp).padding(horizontal = 16.dp), shimmer)
        ShimmerBlock(Modifier.fillMaxWidth().height(40.dp).padding(start = 16.dp), shimmer)
        ShimmerBlock(Modifier.fillMaxWidth().height(24.dp).padding(start = 16.dp), shimmer)
        ShimmerBlock(Modifier.size(width = 100.dp, height = 16.dp).padding(start = 16.dp), shimmer)
        ShimmerBlock(Modifier.fillMaxWidth().height(16.dp).padding(horizontal = 16.dp), shimmer)
        ShimmerBlock(Modifier.fillMaxWidth().height(16.dp).padding(horizontal = 16.dp), shimmer)
        ShimmerBlock(Modifier.fillMaxWidth().height(16.dp).padding(horizontal = 16.dp), shimmer)
    }
}
