package com.evdavio.feature.velderio.ui.sportshome

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.braratro.ui.Keyed
import app.navigationui.ListItemState
import app.textfield.StyledText
import app.ui.CallbackDispatcher
import app.ui.callbacks2.DispatchFunction
import app.velderio.di2.ComponentLambda
import com.evdavio.apiclient.data.services.sports.HomeApiService
import com.evdavio.feature.velderio.R
import com.evdavio.feature.velderio.domain.sportshome.SportsHomeModel
import com.evdavio.feature.velderio.ui.views.fragments.sports.VelderioFragment
import cta.CtaNavigator
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sports.SportsMenuViewModel
import sportshome.SportsHomePresenter
import sportshome.SportsHomeResultHandler
import sportshome.SportsHomeState
import sportshome.SportsHomeView
import theme.AppTheme
import theme.LocalAppColors
import update.ComponentUpdate
import velderio.overview.models.ComponentItem

/**
 * The Sports section's home: the server's sports menu (SportsMenuViewModel's rows) over the home page's sport
 * components, drawn as the sport pages draw theirs. The page's answer goes to SportsHomeResultHandler
 * (CallbackDispatcher's kind 11), whose presenter shows the items on this view. A tap on a group expands or collapses
 * it; on an entry, its call to action goes to the app's CTA navigator. The refresh spinner shows while the screen
 * loads, and a failed load shows the error instead of the list.
 */
class SportsHomeFragment : VelderioFragment(), SportsHomeView {

    private val menu: SportsMenuViewModel by viewModel()
    private val homeApi: HomeApiService by inject()
    private val ctaNavigator: CtaNavigator by inject()

    private val presenter = SportsHomePresenter()

    // No mapping of the home's outcomes is told: they are shown as the server sends them.
    private val handler = SportsHomeResultHandler({ it }, presenter)

    private val shown = mutableStateListOf<Any>()
    private var list: View? = null
    private var error: View? = null

    override fun getLayoutResId() = R.layout.fragment_sports_home

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        error = view.findViewById(R.id.sports_home_error)
        list = view.requireViewById<ComposeView>(R.id.sports_home_list).apply {
            setContent { AppTheme { SportsHomeList(shown, ::onRowClick) } }
        }
        presenter.view = this
        swipeRefreshLayout?.isRefreshing = true
        viewLifecycleOwner.lifecycleScope.launch {
            val home = if (menu.load()) runCatching { homeApi.getSportsHome() }.getOrNull() else null
            if (home == null) {
                showError()
            } else {
                presenter.homeState = homeState(home)
                CallbackDispatcher(handler, 11)(home)
            }
        }
    }

    override fun onDestroyView() {
        presenter.view = null
        list = null
        error = null
        super.onDestroyView()
    }

    /** The menu's rows, then the page's sport components as the sport pages' rows (ComponentLambda's kind 1). */
    private fun homeState(home: SportsHomeModel): SportsHomeState {
        val components = home.componentBase?.result.orEmpty().mapNotNull { it.payload as? ComponentItem }
        return SportsHomeState(menu.rows + (ComponentLambda(1)(ComponentUpdate(emptyList()), components) as ComponentUpdate).components)
    }

    private fun onRowClick(row: ListItemState) {
        if (row.children.isNullOrEmpty()) {
            row.cta?.let(ctaNavigator::navigate)
            return
        }
        menu.toggle(row)
        presenter.homeState = homeState(handler.sportsHomeModel)
        presenter.renderedItems.clear()
        presenter.render(presenter.homeState.items)
    }

    /** The presenter hands on only the items it had not shown; the list shows all that it has rendered. */
    override fun showItems(items: List<Any>) {
        shown.clear()
        shown.addAll(presenter.renderedItems)
    }

    // Nothing on the home places in-play bets, so SportsHomeState.placedInPlayBets stays empty.
    override fun showPlacedInPlayBets(bets: List<Any>) = Unit

    override fun hideLoading() {
        swipeRefreshLayout?.isRefreshing = false
    }

    override fun showContent() {
        list?.visibility = View.VISIBLE
    }

    override fun hideErrorView() {
        error?.visibility = View.GONE
    }

    private fun showError() {
        hideLoading()
        list?.visibility = View.GONE
        error?.visibility = View.VISIBLE
    }
}

@Composable
private fun SportsHomeList(items: List<Any>, onRowClick: (ListItemState) -> Unit) {
    val rows = items.filterIsInstance<ListItemState>()
    val components = items.filterIsInstance<Keyed>()
    LazyColumn(Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        items(rows) { row ->
            Row(Modifier.fillMaxWidth().clickable { onRowClick(row) }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                row.icon?.let { Image(painterResource(it), null, Modifier.padding(end = 12.dp).size(24.dp)) }
                StyledText(row.label)
            }
        }
        DispatchFunction(ComponentUpdate(components), 1)(this)
    }
}
