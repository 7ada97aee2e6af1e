/*
 * Chooses, from the portal's UI state, between a loading list of shimmer placeholders and the
 * loaded support cards. A preview shows the default state.
 */
@file:JvmName("PortalStateComposables")

package app.portal

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.evdavio.feature.obrevo.ui.viewmodels.PortalViewModel.PortalUiState
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import supportcards.SupportCardList
import theme.appShimmerTheme

/** The gambling-support organisations, or 20 shimmering placeholder cards while they load. */
@Composable
fun PortalState(uiState: PortalUiState) {
    if (uiState.isLoading) {
        // The shimmer is remembered, so it is not rebuilt on each recomposition while loading.
        val shimmer = rememberShimmer(shimmerBounds = ShimmerBounds.View, theme = appShimmerTheme)
        LazyColumn { SwitchingActionHandler(shimmer, 0).invoke(this) }
    } else {
        SupportCardList(uiState.supportCards)
    }
}

@Preview
@Composable
fun PortalStatePreview() = PortalState(PortalUiState())
