/*
 * Shows the games for a set of casino tags. On first creation, onCreate copies the title and tags
 * from the arguments into the view model's state and starts loading. The views are built in code,
 * and onViewCreated re-renders them from each state emitted. Taps are passed on as
 * FilterResultsUiEvent values through onEvent.
 */
package com.evdavio.feature.casino.ui.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.callbacks2.ActionDispatcher
import app.filters.FilterResultsUiEvent
import app.init.AppContext
import app.tags.CasinoTag
import com.evdavio.bettingapp.R
import com.evdavio.feature.casino.ui.FilterResultsViewModel
import kotlinx.coroutines.launch

/**
 * The casino games of the tags the player filtered by ([ARG_TAGS], under [ARG_TITLE]): a tag tapped is taken out of the
 * selection, a game tapped is opened, and a failed load can be retried. What the player does goes through
 * [ActionDispatcher] (kind 13) to the view model.
 */
class FilterResultsFragment : Fragment() {

    /** Makes the screen's view model, which the app component builds. */
    var viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        // Runs when the view model is first made for this fragment while it is attached, so
        // requireActivity holds; swapping the factory matters only before viewModel is first read.
        initializer { (requireActivity().application as AppContext).getDeps().appComponent.filterResultsViewModel() }
    }

    /**
     * Scoped to this fragment, so it outlives a configuration change together with its state.
     */
    val viewModel: FilterResultsViewModel by viewModels { viewModelFactory }

    private val onEvent = ActionDispatcher(this, 13)

    /**
     * Set in onCreateView and read only by the collector started in onViewCreated, which runs
     * after it.
     */
    private lateinit var titleView: TextView
    private lateinit var tagsView: LinearLayout
    private lateinit var gamesView: LinearLayout
    private lateinit var progress: ProgressBar
    private lateinit var retry: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after a configuration change the view model kept by viewModels
        // still holds the state, and seeding it again would repeat the load.
        if (savedInstanceState == null) {
            val tags = arguments?.let { BundleCompat.getParcelableArrayList(it, ARG_TAGS, CasinoTag::class.java) }.orEmpty()
            // copy keeps the state's other fields; the title and tags are written before loading
            // starts, so they show at once.
            viewModel.mutableState.value = viewModel.state.value.copy(title = arguments?.getString(ARG_TITLE), selectedTags = tags)
            viewModel.loadResults(tags, true, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        titleView = TextView(context)
        tagsView = LinearLayout(context)
        progress = ProgressBar(context)
        retry = Button(context).apply {
            setText(R.string.filter_results_retry)
            setOnClickListener { onEvent(FilterResultsUiEvent.RetryClicked) }
        }
        gamesView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Added in this order, which is their top-to-bottom order on screen.
            listOf(titleView, tagsView, progress, retry, gamesView).forEach { addView(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle, so collection ends with the view and a recreated view
        // starts its own collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                titleView.text = state.title
                progress.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                retry.visibility = if (state.isError) View.VISIBLE else View.GONE
                // Each state clears and rebuilds the rows, so the lists always match the latest
                // state.
                tagsView.removeAllViews()
                state.selectedTags.forEach { tag ->
                    tagsView.addView(TextView(view.context).apply {
                        text = tag.name
                        setOnClickListener { onEvent(FilterResultsUiEvent.TagRemoved(tag)) }
                    })
                }
                gamesView.removeAllViews()
                state.games.forEach { game ->
                    gamesView.addView(TextView(view.context).apply {
                        text = game.id.toString()
                        setOnClickListener { onEvent(FilterResultsUiEvent.GameClicked(game.id)) }
                    })
                }
            }
        }
    }

    companion object {
        const val ARG_TITLE = "title"
        const val ARG_TAGS = "tags"

        /**
         * The tags are copied into an ArrayList, so later changes to the caller's list don't reach
         * the arguments that onCreate reads.
         */
        fun newInstance(title: String?, tags: List<CasinoTag>) = FilterResultsFragment().apply {
            arguments = bundleOf(ARG_TITLE to title, ARG_TAGS to ArrayList(tags))
        }
    }
}
