package com.evdavio.feature.casino.ui.mvi.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import app.init.AppContext
import app.ui.callbacks2.CallbackDispatcher
import binding.ViewBinding
import com.evdavio.feature.casino.domain.models.Game
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import ctc.components.ActionInvoker
import screens.BindingHost
import searchbinding.CasinoSearchBinding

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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        CasinoSearchBinding.inflate(inflater, container, false).also { currentBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        results = actions.compose(viewModel.actionProcessorHolder.actionProcessor).subscribe { show(it) }
        currentBinding!!.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                actions.onNext(SearchAction(query))
                return true
            }

            override fun onQueryTextChange(newText: String) = false
        })
    }

    private fun show(result: Any) {
        val binding = currentBinding ?: return
        when (result) {
            is CasinoSearchResult.Search.Loading -> showProgress(true)
            is CasinoSearchResult.Search.Success -> {
                showProgress(false)
                games = result.games
                binding.recentSearches.recent.visibility = View.GONE
                CallbackDispatcher(this, 15)(result.totalCount == 0)
            }
            is CasinoSearchResult.Search.Failure -> {
                showProgress(false)
                games = emptyList()
                binding.recentSearches.recent.visibility = View.VISIBLE
                CallbackDispatcher(this, 15)(false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        results?.dispose()
        currentBinding = null
    }
}
