/*
 * Composables for a portal screen that lists safer-gambling cards. SafeGamblingScreen collects the
 * view model's card list and passes it, with the view model's click handlers, to
 * SafeGamblingCardList. While that list is empty the screen shows shimmering placeholders, and
 * otherwise it hands each index to a list-item builder. Each card row puts a title above a
 * clickable surface that reports the row's card to a callback, and the footer row triggers its own
 * callback. Shared dp constants keep padding, corner radius and placeholder sizes consistent.
 */
package app.portal

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.evdavio.bettingapp.R
import com.evdavio.core.navigation.model.enums.SaferGamblingCard
import com.evdavio.feature.obrevo.ui.viewmodels.PortalCardViewModel
import com.evdavio.feature.obrevo.ui.views.data.PortalCardItem
import app.ui.compose.TopAppBarScreen
import theme.LocalAppColors
import theme.appShimmerTheme
import com.valentinilk.shimmer.Shimmer
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import gambling.GamblingSection

val ItemPadding = 16.dp
/**
 * Also used as the corner radius of every card shape, so changing ItemPadding changes the rounding
 * too.
 */
val ContentPadding = ItemPadding
val IconSpacing = 8.dp
val SectionHeight = 46.dp
/**
 * With the SectionHeight gap above it, each skeleton takes 46 + 82 = 128dp of height.
 */
val ShimmerCardHeight = 82.dp

/**
 * Draws one loading placeholder: an empty SectionHeight gap, then a full-width rounded card in the
 * placeholder colour with the shimmer effect applied.
 */
@Composable
fun ShimmerSkeleton(shimmerInstance: Shimmer) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(SectionHeight))
        // The given Shimmer instance drives the animation, so skeletons that share one instance
        // animate together.
        Surface(
            modifier = Modifier
                .height(ShimmerCardHeight)
                .shimmer(shimmerInstance)
                .fillMaxWidth(),
            shape = RoundedCornerShape(ContentPadding),
            color = LocalAppColors.current.placeholder
        ) {}
    }
}

/** The placeholder of [section] while its cards load. */
@Composable
fun ShimmerSkeleton(section: GamblingSection) = ShimmerSkeleton(section.shimmer)

/**
 * The opt-in is needed for the Material Surface overload that takes onClick. Clicking the surface
 * calls onClick with item.card, not with the whole item.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SafeGamblingCardRow(item: PortalCardItem, onClick: (SaferGamblingCard) -> Unit) {
    Column(
        modifier = Modifier.padding(top = ItemPadding),
        verticalArrangement = Arrangement.spacedBy(ItemPadding),
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = item.title, modifier = Modifier.fillMaxWidth())
        Surface(
            onClick = { onClick(item.card) },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(ContentPadding),
            color = LocalAppColors.current.surface,
        ) {
            Row(
                modifier = Modifier
                    .padding(ItemPadding)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(IconSpacing),
            ) {
                SectionComposables(iconRes = item.icon)
                // weight(1f) gives the description all the width left after the icon, which keeps
                // the chevron at the end of the row.
                Text(
                    text = item.description,
                    modifier = Modifier.weight(1f)
                )
                Image(
                    painter = painterResource(R.drawable.ic_keyboard_arrow_right),
                    contentDescription = "sg_chevron",
                    colorFilter = ColorFilter.tint(LocalAppColors.current.iconTint),
                )
            }
        }
    }
}

/**
 * Without an injected view model, one is created through the viewModel factory for the current
 * owner, and its cardItems flow becomes the list's state.
 */
@Composable
internal fun SafeGamblingScreen(
    stringExtra: () -> String?,
    onBackPressed: () -> Unit,
    viewModel: PortalCardViewModel = viewModel { PortalCardViewModel() }
) {
    val state by viewModel.cardItems.collectAsState()
    SafeGamblingCardList(
        cardItems = state,
        onItemClick = viewModel::onItemClick,
        onFooterClick = viewModel::onFooterClick,
        onBackPressed = onBackPressed,
    )
    // This runs during composition, after the list call. It repeats on every recomposition for as
    // long as stringExtra returns a non-null value.
    stringExtra()?.let {
        viewModel.handlePortalCardExtra(it)
    }
}

@Composable
internal fun SafeGamblingCardList(
    cardItems: List<PortalCardItem>,
    onItemClick: (SaferGamblingCard) -> Unit,
    onFooterClick: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // The shimmer is remembered once for this list and shared by all placeholders. View bounds and
    // the app theme set how it is drawn.
    val shimmerInstance = rememberShimmer(shimmerBounds = ShimmerBounds.View, theme = appShimmerTheme)
    TopAppBarScreen(
        title = stringResource(R.string.sg_portal_header),
        onBackPressed = onBackPressed
    ) {
        LazyColumn(
            modifier = Modifier.padding(start = ItemPadding, end = ItemPadding)
        ) {
            if (cardItems.isNotEmpty()) {
                // The builder gets the current cards and both click callbacks. It is called once
                // per index with the lazy item scope as its receiver.
                val item = PortalCardListItem(cardItems, onItemClick, cardItems, onFooterClick)
                items(cardItems.size) { index -> item(this, index) }
            } else {
                // Placeholder rows shown while the cards are still empty
                items(8) {
                    // The count is fixed at eight, whatever number of cards later arrives.
                    ShimmerSkeleton(shimmerInstance)
                }
            }
        }
    }
}

/**
 * padding comes before clickable in the modifier chain, so the 16dp margin is outside the touch
 * area. The title and the secondary-coloured description are centred with a 5dp gap between them.
 */
@Composable
internal fun SafeGamblingFooter(
    onFooterClick: () -> Unit
) {
    Row(
        modifier = Modifier.padding(ItemPadding).fillMaxWidth().clickable(onClick = onFooterClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = stringResource(R.string.sg_hide_title))
        Spacer(Modifier.width(5.dp))
        Text(text = stringResource(R.string.sg_hide_description), color = LocalAppColors.current.textSecondary)
    }
}
