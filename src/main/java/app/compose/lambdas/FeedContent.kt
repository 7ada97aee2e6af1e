/*
 * Renders the scrollable feed column: while viewState is loading it shows only the logo header,
 * and once loaded it shows either the widget lists for a selected tab titled Featured or the
 * country groups and competition sections for any other case. A dismissible overlay follows the
 * column, driven by the shared visible flag that the title button sets.
 */
package app.compose.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.callbacks2.ActionDispatcher
import app.competitions.ui.CollapsingGroup
import app.competitions.ui.LogoHeader
import app.competitions.ui.PopularCompetitionsSection
import app.competitions.ui.PopularCountriesSection
import app.competitions.ui.UpcomingEventsPreview
import popular.PopularWidgets
import ctc.components.WidgetListComposable.WidgetList

@Composable
fun FeedContentKt(viewState: ViewState, cardCallbacks: ActionDispatcher, visible: MutableState<Boolean>, paddingValues: PaddingValues) {
    val state = rememberScrollState()
    // The outer padding comes before verticalScroll, so the insets stay fixed while the content
    // scrolls, and the 4dp top padding scrolls with the content.
    val scrollState = Modifier.padding(paddingValues).verticalScroll(state).padding(top = 4.dp)
    Column(modifier = scrollState, verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        if (!viewState.isLoading) {
            // If no tab is selected, selectedTab is null and the non-Featured branch is taken.
            val selectedTab = viewState.tabs.firstOrNull { it.isSelected }
            if (selectedTab?.title == "Featured") {
                // widgets must be non-null whenever the Featured tab is selected, or !! throws
                // NullPointerException.
                WidgetList(viewState.widgets!!)
                PopularWidgets(null)
            } else {
                // Emits one full-width collapsing group per country and forwards each group's
                // action to cardCallbacks.
                viewState.countries.map { country -> CollapsingGroup(country, { cardCallbacks(it) }, Modifier.fillMaxWidth()) }
                PopularCompetitionsSection { cardCallbacks(it) }
                PopularCountriesSection()
                UpcomingEventsPreview()
            }
        } else {
            LogoHeader(Modifier)
        }
    }
    // The overlay sits after the Column rather than inside it, so it is not part of the scrolled
    // content; dismissing it sets visible back to false.
    DismissibleOverlay(visible.value, { visible.value = false }, Modifier.padding(paddingValues))
}
