/*
 * A full-screen dialog that shows a race's horse outcomes as horizontally snapping cards. The
 * sport, meeting, event and outcome ids travel in the arguments bundle; onAttach hands the first
 * three to the presenter. onResume binds this fragment as the presenter's view, and onStart/onStop
 * register and unregister the presenter on the event bus. The presenter then drives showOutcomes,
 * updatePrice and the loading and empty states. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.evdavio.feature.velderio.ui.views.dialogs.horses

import M5.hide
import M5.show
import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.u_2
import com.evdavio.apiclient.data.models.common.PriceModel
import com.evdavio.apiclient.data.models.sports.HorseRacingOutcomeModel
import com.evdavio.feature.velderio.R
import com.evdavio.feature.velderio.ui.presenters.sports.HorseRaceOverviewPresenter
import rj.FilterComposables
import app.velderio.di3.RaceComponent
import zk.HorseRacingPagerAdapter
import zk.HorseRacingView
import zk.MvpView

class TimeformDataHorseDialogFragment : MvpView<HorseRaceOverviewPresenter, HorseRacingView>(),
        HorseRacingView {
    companion object {
        private const val SPORT_ID_ARG = "SPORT_ID_ARG"
        private const val MEETING_ID_ARG = "MEETING_ID_ARG"
        private const val EVENT_ID_ARG = "EVENT_ID_ARG"
        private const val OUTCOME_ID_ARG = "OUTCOME_ID_ARG"
        fun newInstance(sportId: Long, meetingId: Long, eventId: Long, outcomeId: Long) =
                TimeformDataHorseDialogFragment().apply {
                    arguments = Bundle().apply {
                        putLong(SPORT_ID_ARG, sportId)
                        putLong(MEETING_ID_ARG, meetingId)
                        putLong(EVENT_ID_ARG, eventId)
                        putLong(OUTCOME_ID_ARG, outcomeId)
                    }
                }
    }

    /**
     * Non-null only while the view exists; cleared in onDestroyView so the fragment does not hold
     * the view tree after it is gone.
     */
    private var binding: FilterComposables? = null
    /**
     * Created in onViewCreated, so showOutcomes or updatePrice arriving earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var pagerAdapter: HorseRacingPagerAdapter

    /**
     * Throws IllegalArgumentException when called outside the view's lifetime.
     */
    fun getBinding() = binding ?: throw IllegalArgumentException("Required value was null.")

    override fun getIncludedBinding() = binding?.included

    override fun getLoadingView() = binding?.loadingView

    override fun injectDependencies(component: RaceComponent) {
        component.inject(this)
    }

    /**
     * Replaces the adapter's list in place, then scrolls to the outcome requested in newInstance.
     */
    override fun showOutcomes(outcomes: ArrayList<HorseRacingOutcomeModel>) {
        pagerAdapter.outcomes.apply {
            clear()
            addAll(outcomes)
            pagerAdapter.notifyDataSetChanged()
        }

        // -1 marks "no outcome chosen"; it is also the result when the arguments or the key are
        // missing.
        val outcomeId = arguments?.getLong(OUTCOME_ID_ARG, -1L) ?: -1L
        if (outcomeId != -1L) {
            // Only the first match is used; for example, if the id sits at index 3, the override
            // of L0 below builds a PositionSmoothScroller targeting position 3, and return stops
            // the search.
            outcomes.forEachIndexed { index, outcome ->
                if (outcome.id == outcomeId) {
                    (getBinding().recyclerView.layoutManager as LinearLayoutManager).L0(
                        getBinding().recyclerView,
                        index
                    )
                    return
                }
            }
        }
    }

    /**
     * Returns quietly when the list is empty or no outcome has this id, so updates for unknown
     * outcomes are dropped.
     */
    override fun updatePrice(outcomeId: Long, decimalPrice: Double, formattedPrice: String, status: Int) {
        pagerAdapter.outcomes.run {
            if (isEmpty()) return
            firstOrNull { it.id == outcomeId }?.apply {
                if (marketStatus != status) marketStatus = status
                // The price being replaced is archived only when the new price differs from the
                // current price. For example, history [2.0] with price 2.5 updated to 3.0
                // gives [2.0, 2.5]. Repeating 3.0 then adds nothing.
                if (priceHistory.isEmpty() || price.decimalValue != decimalPrice
                        || price.displayValue != formattedPrice) {
                    priceHistory.add(PriceModel(price.displayValue, price.decimalValue))
                    // write the updated history back to the model
                    priceHistory = priceHistory
                }
                // Written after archiving so the history entry keeps the old values.
                price.decimalValue = decimalPrice
                price.displayValue = formattedPrice
                // Rebinds only the changed card instead of the whole list.
                pagerAdapter.notifyItemChanged(indexOf(this))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // getLong without a default returns 0 for a missing key, so -1 appears only when arguments
        // is null.
        val sportId = arguments?.getLong(SPORT_ID_ARG) ?: -1L
        val meetingId = arguments?.getLong(MEETING_ID_ARG) ?: -1L
        val eventId = arguments?.getLong(EVENT_ID_ARG) ?: -1L

        // Ids are set on attach, before onResume calls resume, so the presenter works from this
        // dialog's event.
        presenter.run {
            this.sportId = sportId
            this.meetingId = meetingId
            this.eventId = eventId
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FilterComposables.inflate(inflater)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onResume() {
        super.onResume()
        // The view is reassigned on every resume, because pause and resume bracket each foreground
        // period.
        presenter.run {
            view = this@TimeformDataHorseDialogFragment
            resume()
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop so the presenter receives bus events only while the
        // dialog is started.
        presenter.eventBus.register(presenter)
        // Stretches the dialog window to fill the screen.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        getIncludedBinding()?.closeButton?.setOnClickListener { dismiss() }
    }

    override fun onStop() {
        super.onStop()
        presenter.eventBus.unregister(presenter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().recyclerView.run {
            // Horizontal, not reversed; the custom manager is needed because showOutcomes casts to
            // LinearLayoutManager and relies on the L0 override.
            layoutManager = SmoothScrollLayoutManager(LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
        }

        pagerAdapter = HorseRacingPagerAdapter(DisplayMetrics().apply { activity?.windowManager?.defaultDisplay?.getMetrics(this) },
            bus, imageLoader).apply {
            spacing = resources.getDimension(R.dimen.v_16).toInt()
            // Card width is screen width minus six spacings; for example, 1080 px with a 48 px
            // spacing gives 1080 - 288 = 792 px.
            itemWidth = metrics.widthPixels - (spacing * 6)
        }

        getBinding().recyclerView.adapter = pagerAdapter
        u_2().a(getBinding().recyclerView)
    }

    /**
     * Tapping the empty-state view closes the dialog.
     */
    override fun showNothingToShow() = getBinding().run {
        nothingToShow.show()
        nothingToShow.setOnClickListener { dismiss() }
    }

    override fun showLoading() {
        super.showLoading()
        // Hides any earlier empty state while new data loads.
        getBinding().nothingToShow.hide()
    }

    class SmoothScrollLayoutManager(orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(orientation, reverseLayout) {
        // smooth-scrolls to the given position, snapping the item to the start
        override fun L0(view: RecyclerView?, position: Int) {
            // The !! throws NullPointerException if no RecyclerView is passed.
            val linearSmoothScroller = PositionSmoothScroller(view?.context!!).apply {
                targetPosition = position
            }
            M0(linearSmoothScroller)
        }

        /**
         * Inner so it can reach the enclosing layout manager for the scroll direction; snapping to
         * start aligns the target card with the list's start edge.
         */
        inner class PositionSmoothScroller(context: Context) : LinearSmoothScroller(context) {
            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                return this@SmoothScrollLayoutManager.a(targetPosition)
            }

            override fun getHorizontalSnapPreference() = LinearSmoothScroller.SNAP_TO_START
        }
    }
}
