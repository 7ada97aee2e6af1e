/*
 * Lists the race finder's filter rows and opens the results for the current filters. Injection in
 * onAttach fills the bus and fetches the presenter, which is attached when the view exists and
 * detached when it goes; the presenter pushes rows through showRows. Each row is matched by its
 * class to a view type and a holder, and most holders get the bus to post the user's changes. The
 * adapter lives as long as the fragment, while the list holding it is rebuilt with each view.
 */
package com.evdavio.feature.velderio.ui.views.fragments.calrinex

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.CalrinexOddsHolder
import app.ui.adapters.CalrinexRowViewHolder
import app.ui.adapters.CalrinexWonTodayHolder
import app.ui.adapters.CalrinexTimeformFooterHolder
import app.ui.adapters.CourseGroupTitleViewHolder
import app.ui.adapters.InfoRowViewHolder
import calrinex.CalrinexFilterCourseGroupTitleRow
import calrinex.CalrinexFilterInfoRow
import calrinex.CalrinexFilterTogglesRow
import calrinex.CalrinexOddsRow
import calrinex.CalrinexRaceRow
import calrinex.PellaDexRowItem
import calrinex.di.FiltersComponent
import com.evdavio.bettingapp.R
import databinding.BetfinderCourseGroupTitleBinding
import databinding.BetfinderInfoBinding
import com.evdavio.core.bus.Bus
import com.evdavio.feature.velderio.ui.presenters.calrinex.CalriNexFiltersPresenter
import com.evdavio.feature.velderio.ui.views.recyclerview.holders.calrinex.CalrinexRaceFilterSelectEventViewHolder
import databinding.BetfinderOddsBinding
import databinding.BetfinderTogglesBinding
import databinding.BetBuilderToggleRow
import locator.ServiceLocator
import rows.BaseRow
import viewholders.BaseViewHolder

/**
 * The race finder's filters: its rows in a list (the holders post each change on the bus), and a button that shows
 * the results for the races picked. Its presenter comes from the filters component.
 */
class CalrinexFiltersFragment : Fragment(), CalriNexFiltersPresenter.View {

    /**
     * Injected in onAttach and handed to the holders that post changes; it must be set before the
     * first holder is made.
     */
    lateinit var bettingServices: Bus
    var presenter: CalriNexFiltersPresenter? = null

    private val rows = RowsAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = ServiceLocator[FiltersComponent::class.java]
        component.inject(this)
        // Fetched after injection from the same component; it stays nullable, so every call on it
        // is guarded.
        presenter = component.getPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = rows
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(Button(context).apply {
                setText(R.string.race_finder_show_results)
                setOnClickListener { showResults() }
            })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter?.attach(this)
    }

    override fun onDestroyView() {
        ((view as? LinearLayout)?.getChildAt(0) as? RecyclerView)?.adapter = null
        presenter?.detach()
        super.onDestroyView()
    }

    override fun showRows(rows: List<BaseRow>) {
        this.rows.rows = rows
        // The whole list is redrawn on each call, with no diffing against the previous rows.
        this.rows.notifyDataSetChanged()
    }

    /** Shows the results for the races picked, in this screen's place. */
    private fun showResults() {
        // With no presenter there is nothing to send, and the tap does nothing.
        val filters = presenter?.filters ?: return
        // Replaces whatever fills the container of this screen's view and adds the step to the
        // back stack, so back returns to the filters; the filters go to the results as their event
        // ids.
        parentFragmentManager.beginTransaction()
            .replace((requireView().parent as View).id, CalrinexResultFragment.newInstance(filters))
            .addToBackStack(null)
            .commit()
    }

    private inner class RowsAdapter : RecyclerView.Adapter<BaseViewHolder>() {
        var rows: List<BaseRow> = emptyList()

        override fun getItemCount() = rows.size

        /**
         * A row matching none of the listed classes gets the footer type; for example, a
         * CalrinexOddsRow maps to ODDS, which is 2, and gets a CalrinexOddsHolder.
         */
        override fun getItemViewType(position: Int) = when (rows[position]) {
            is CalrinexFilterInfoRow -> INFO
            is CalrinexFilterTogglesRow -> TOGGLES
            is PellaDexRowItem -> WON_TODAY
            is CalrinexOddsRow -> ODDS
            is CalrinexFilterCourseGroupTitleRow -> TITLE
            is CalrinexRaceRow -> RACES
            else -> FOOTER
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                INFO -> InfoRowViewHolder(BetfinderInfoBinding.inflate(inflater, parent, false).root, bettingServices)
                TOGGLES -> CalrinexRowViewHolder(BetfinderTogglesBinding.inflate(inflater, parent, false).root, bettingServices)
                ODDS -> CalrinexOddsHolder(BetfinderOddsBinding.inflate(inflater, parent, false).root, bettingServices)
                // The title holder is the only one made without the bus.
                TITLE -> CourseGroupTitleViewHolder(BetfinderCourseGroupTitleBinding.inflate(inflater, parent, false).root)
                // The race holder starts from a bare LinearLayout rather than an inflated layout.
                RACES -> CalrinexRaceFilterSelectEventViewHolder(LinearLayout(parent.context), bettingServices)
                WON_TODAY -> CalrinexWonTodayHolder(BetBuilderToggleRow.inflate(inflater, parent, false).root, bettingServices)
                else -> CalrinexTimeformFooterHolder(View(parent.context))
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(rows[position])
    }

    private companion object {
        /**
         * View type ids; they only need to be distinct, and each one pairs a row class in
         * getItemViewType with a holder in onCreateViewHolder.
         */
        const val INFO = 0
        const val TOGGLES = 1
        const val ODDS = 2
        const val TITLE = 3
        const val RACES = 4
        const val FOOTER = 5
        const val WON_TODAY = 6
    }
}
