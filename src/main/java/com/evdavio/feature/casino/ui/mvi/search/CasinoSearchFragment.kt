package com.evdavio.feature.casino.ui.mvi.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import app.handlers.ResultHandler
import app.init.AppContext
import app.ui.callbacks2.CallbackDispatcher
import binding.ViewBinding
import com.evdavio.bettingapp.R
import com.evdavio.core.view.shimmer.views.BVShimmer
import com.evdavio.feature.casino.domain.models.Game
import com.evdavio.feature.casino.ui.mvi.views.CasinoChildFragmentShimmerView
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import ctc.components.ActionInvoker
import screens.BindingHost
import searchbinding.CasinoSearchBinding
import searchresults.SearchResultsFragment
import app.async2.MultiCaseLambda

/**
 * The casino's games search: a query submitted in the search view is searched on the server by the screen's view
 * model. A search that finds no game shows the no-results text; the recent searches show until a search answers,
 * and again when one fails.
 */
class CasinoSearchFragment : Fragment(), BindingHost<ViewBinding> {

    private var currentBinding: CasinoSearchBinding? = null

    /** The view's [CasinoSearchBinding]; only while the view exists. */
    override val binding: ViewBinding
        get() = checkNotNull(currentBinding) { "No binding outside the view's lifetime" }

    /** The screen's view model, which the app component builds. */
    val viewModel: CasinoSearchViewModel by lazy {
        (requireActivity().application as AppContext).getDeps().appComponent.casinoSearchViewModel()
    }

    /** The games of the last search's first page. */
    var games: List<Game> = emptyList()
        private set

    private val actions = PublishSubject.create<Any>()

    /** Shows the progress bar while a search runs (hiding the result placeholders), and hides it once it answers. */
    private val showProgress = ActionInvoker(this, 9)
    private var results: Disposable? = null

    /** The empty-state area; its [view] is the no-results text. */
    inner class EmptyState {
        val view: TextView? get() = currentBinding?.emptyState?.noResults
    }

    /** Shows an error's message in the [emptyState] text. */
    inner class ErrorViewController {
        val emptyState = EmptyState()

        fun showMessage(message: String) {
            emptyState.view?.apply { text = message; visibility = View.VISIBLE }
        }
    }

    /** The results listed so far: each page shown adds its items to [cache]. */
    class ResultsHolder(var cache: MutableList<SearchResultItem>? = mutableListOf())

    /** The progress bar under the results, shown while a next page loads. */
    inner class LoadingMoreHolder {
        val loadingMore: View get() = currentBinding!!.searchProgressBar
    }

    val errorViewController = ErrorViewController()
    val resultsHolder = ResultsHolder()
    val loadingMoreHolder = LoadingMoreHolder()

    /** The games' loading placeholder, added under the screen's views when first needed. */
    val shimmerLazy: Lazy<BVShimmer> = lazy {
        CasinoChildFragmentShimmerView(requireContext()).also { (currentBinding!!.root).addView(it) }
    }

    /** The list of the results. */
    val recyclerView: View get() = currentBinding!!.recyclerView

    /** Lists page [page] of the [items] found for [query] with [filters] after the ones shown before. */
    fun showResults(filters: List<String>, items: List<SearchResultItem>, query: String, page: Int) {
        resultsHolder.cache?.addAll(items)
    }

    /** Sets the screen's texts from the strings again (the no-results text may have shown an error's message). */
    fun onReinitTranslation() {
        val binding = currentBinding ?: return
        binding.trySearchingText.setText(R.string.casino_search_try_searching)
        binding.emptyState.noResults.setText(R.string.casino_search_no_results)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        CasinoSearchBinding.inflate(inflater, container, false).also { currentBinding = it }.root

    /** The results page inside this screen, which shows the games found. */
    val searchResults: SearchResultsFragment?
        get() = childFragmentManager.findFragmentById(R.id.search_results_container) as SearchResultsFragment?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (searchResults == null) childFragmentManager.beginTransaction().add(R.id.search_results_container, SearchResultsFragment()).commitNow()
        results = actions.compose(viewModel.actionProcessorHolder.actionProcessor).subscribe { show(it) }
        currentBinding!!.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                actions.onNext(SearchAction.Search(query))
                return true
            }

            override fun onQueryTextChange(newText: String) = false
        })
        // A search begun elsewhere (the casino home's search) is run at once.
        arguments?.getString(QUERY)?.takeIf { savedInstanceState == null }?.let { currentBinding!!.searchView.setQuery(it, true) }
    }

    private fun show(result: Any) {
        currentBinding ?: return
        when (result) {
            is CasinoSearchResult.Search.Loading -> showProgress(true)
            is CasinoSearchResult.Search.Success -> {
                showProgress(false)
                games = result.games
                searchResults?.let { it.games = result.games; MultiCaseLambda(it, 8)(false) }
                ResultHandler(this, 12)(false)
                CallbackDispatcher(this, 15)(result.totalCount == 0)
            }
            is CasinoSearchResult.Search.Failure -> {
                showProgress(false)
                games = emptyList()
                searchResults?.let { it.games = emptyList(); MultiCaseLambda(it, 8)(true) }
                ResultHandler(this, 12)(true)
                CallbackDispatcher(this, 15)(false)
            }
        }
    }

    companion object {
        /** The query to search for as the screen opens. */
        const val QUERY = "query"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        results?.dispose()
        currentBinding = null
    }
}
