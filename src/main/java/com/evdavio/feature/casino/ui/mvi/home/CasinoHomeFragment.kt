package com.evdavio.feature.casino.ui.mvi.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewpager2.widget.ViewPager2
import app.async2.MultiCaseLambda
import app.banner.compose.MultiActionFunction
import app.casino.ui.CollectionsButtonClickListener
import app.gamecards.CardEvent
import app.gamecards.GameCards
import app.handlers.EventConsumer
import app.init.AppContext
import app.pelladex.ui.ActionClickListener
import categories.CasinoCategoryArgs
import com.evdavio.apiclient.data.models.casino.GameCategoriesModel
import com.evdavio.bettingapp.R
import com.evdavio.feature.casino.domain.models.Game
import com.evdavio.feature.casino.ui.CasinoState
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchFragment
import com.evdavio.feature.casino.ui.views.dialogs.FilterDialogFragment
import com.evdavio.feature.casino.ui.views.fragments.GameCollectionsFragment
import connection.ConnectionHelper
import games.CasinoGame
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * The casino lobby's home page, the main screen's Casino section: the home items that its view model gives
 * ([MultiActionFunction] kind 9: the games placeholder for signed-out players, the header with the search, filter
 * and collections, the favourites when enabled, the footer), then the lobby's categories from the server as chips
 * over a pager of their [com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryFragment] pages (the lobby's own
 * page first). What the player does on an item becomes a [HomeEvents] through the view model's actionFromIntent.
 */
class CasinoHomeFragment : Fragment(), GameCollectionsFragment.Listener, FilterDialogFragment.Listener {

    companion object {
        /** The lobby the home page shows. */
        const val LOBBY = "casino"
    }

    /** The home list's items, as last submitted. */
    var items: List<*> = emptyList<Any>()
        private set

    fun submitItems(items: List<*>) {
        this.items = items
        val list = itemsView ?: return
        list.removeAllViews()
        items.forEach { item -> itemView(item as HomeEvents)?.let(list::addView) }
    }

    /** The home's pages, once the home data has come in. */
    @JvmField
    var pagerAdapter: CasinoHomeFragmentPagerAdapter? = null

    /** The games of the category page on show, handed to the collections sheet when it opens. */
    @JvmField
    var games: List<CasinoGame> = emptyList()

    lateinit var connectionHelper: ConnectionHelper

    /** The home's current selection (the filters picked), which its category pages load their games for. */
    var selectionStore: SelectionStore? = SelectionStore { filters.filter { it.isSelected }.map { it.name } }

    /** The screen's requests, and its refreshes, as its view model takes them. */
    val intents: PublishSubject<CasinoHomeIntent> = PublishSubject.create()
    val refreshIntents: PublishSubject<CasinoHomeIntent> = PublishSubject.create()

    val viewModel: CasinoHomeViewModel by viewModels {
        viewModelFactory { initializer { (requireActivity().application as AppContext).getDeps().appComponent.casinoHomeViewModel() } }
    }

    /** The lobby's filters (its suppliers), as the filter dialog shows and picks them. */
    var filters: List<FilterDialogFragment.Filter> = emptyList()
        private set

    private val gameLauncher by lazy { (requireActivity().application as AppContext).getDeps().gameLauncherProvider.get() }
    private val disposables = CompositeDisposable()
    private var itemsView: LinearLayout? = null
    private lateinit var chips: LinearLayout
    private lateinit var pager: ViewPager2
    private lateinit var message: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        connectionHelper = ConnectionHelper(context)
        itemsView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        chips = LinearLayout(context)
        message = TextView(context).apply { setText(R.string.main_network_error); visibility = View.GONE; setOnClickListener(ActionClickListener(this@CasinoHomeFragment, 7)) }
        pager = ViewPager2(context).apply { isSaveEnabled = false }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(itemsView)
            addView(HorizontalScrollView(context).apply { addView(chips) })
            addView(message)
            addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.lobbyParams = CasinoHomeViewModel.LobbyParams(LOBBY, getString(R.string.casino_home_title), LOBBY)
        // The items follow the player's signing in and out.
        val account = (requireActivity().application as AppContext).getDeps().appComponent.accountManagerProxy()
        disposables.add(account.observeAccountState().switchMapSingle { (MultiActionFunction(viewModel, 9)(account.currentSession().isLoggedIn()) as Observable<*>).toList() }
            .subscribe(EventConsumer(MultiCaseLambda(this, 7), 4)))
        disposables.add(intents.subscribe { loadCategories() })
        loadCategories()
    }

    /** Loads the lobby's categories (and its suppliers, the filters); a failure says so, and a tap on it asks again. */
    private fun loadCategories() {
        message.visibility = View.GONE
        val params = viewModel.lobbyParams
        disposables.add(viewModel.lobbyCategoriesLoader(params.lobbyId, params.lobbyType).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showCategories(it as GameCategoriesModel) }, { message.visibility = View.VISIBLE }))
    }

    private fun showCategories(model: GameCategoriesModel) {
        filters = model.result.suppliersOptions.map { FilterDialogFragment.Filter(it) }
        val pages = listOf(CasinoHomeFragmentPagerAdapter.Page("", getString(R.string.casino_home_title))) +
            model.result.categories.map { CasinoHomeFragmentPagerAdapter.Page(it.url.substringAfterLast('/'), it.name) }
        pagerAdapter = CasinoHomeFragmentPagerAdapter(this, pages).also { pager.adapter = it }
        chips.removeAllViews()
        pages.forEach { page -> chips.addView(Button(requireContext()).apply { text = page.name; setOnClickListener { onItem(HomeListItem.Category(page.name)) } }) }
    }

    /** A home list item's view, as its kind draws it. */
    private fun itemView(item: HomeEvents): View? {
        val context = requireContext()
        return when (item) {
            // The games placeholder: the games it holds in a grid, a tap launching one.
            is HomeEvents.HomeListItem -> ComposeView(context).apply {
                val held = item.games.filterIsInstance<Game>()
                setContent { GameCards(CasinoState(held)) { event -> if (event is CardEvent.OnGameClick) launchFrom(held, event.id) } }
            }
            HomeEvents.HomeHeaderItem -> LinearLayout(context).apply {
                addView(SearchView(context).apply {
                    queryHint = getString(R.string.casino_search_try_searching)
                    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                        override fun onQueryTextSubmit(query: String) = true.also { onItem(HomeListItem.Search(query)) }
                        override fun onQueryTextChange(newText: String) = false
                    })
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(Button(context).apply { setText(R.string.casino_home_filter); setOnClickListener { onItem(HomeListItem.Filter(this@CasinoHomeFragment.filters)) } })
                addView(Button(context).apply {
                    setText(R.string.casino_home_collections)
                    setOnClickListener { CollectionsButtonClickListener(CasinoCategoryArgs(currentPage()?.categoryId.orEmpty()), this@CasinoHomeFragment).onClick(it) }
                })
            }
            is HomeEvents.FavouriteItem -> if (!item.isEnabled) null else TextView(context).apply { setText(R.string.casino_home_favourites) }
            HomeEvents.HomeFooterItem -> TextView(context).apply { setText(R.string.casino_home_footer) }
            else -> null
        }
    }

    private fun launchFrom(games: List<Game>, id: Long) {
        val position = games.indexOfFirst { it.id == id }
        onItem(HomeListItem.Launch(id.toInt(), "", false, currentPage()?.name.orEmpty(), "home:$position"))
    }

    private fun currentPage() = pagerAdapter?.pages?.getOrNull(pager.currentItem)

    /** What the player did on an item, as the view model's home event, and what that event does. */
    fun onItem(item: HomeListItem) {
        when (val event = viewModel.actionFromIntent(item)) {
            is HomeEvents.Launch -> gameLauncher.launch(event.gameId.toLong())
            is HomeEvents.Category -> {
                viewModel.selectedCategory = event.category
                pagerAdapter?.pages?.indexOfFirst { it.name == event.category }?.takeIf { it >= 0 }?.let { pager.currentItem = it }
            }
            is HomeEvents.Search -> parentFragmentManager.beginTransaction()
                .replace(R.id.main_fragment_container, CasinoSearchFragment().apply { arguments = bundleOf(CasinoSearchFragment.QUERY to event.query) })
                .addToBackStack(null).commit()
            is HomeEvents.Filter -> FilterDialogFragment.newInstance(event.items.filterIsInstance<FilterDialogFragment.Filter>())
                .also { it.listener = this }.show(childFragmentManager, "FilterDialog")
            else -> Unit
        }
    }

    /** The filters were cleared: the category pages' next loads ask with none picked ([selectionStore]). */
    override fun onFiltersCleared() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        itemsView = null
    }
}
