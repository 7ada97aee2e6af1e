/*
 * Shows a profit-and-loss card backed by a view model shared across the hosting activity. The view
 * model is created and injected in onCreate, and onViewCreated then styles the card. It wires the
 * view model's state streams to view visibility, text and the chart, and sends clicks and filter
 * choices into that state's input subjects. The refresh signal is emitted only after every
 * observer and listener is attached, so the first result reaches bound views; onViewCreated relies
 * on onCreate having set viewModel first.
 */
package com.evdavio.feature.mytransactions.ui.presentation.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ui.binding2.ProgressBinder
import app.ui.binding2.VisibilityBinder
import com.evdavio.commons.presentation.views.activities.BindingFragment
import com.evdavio.feature.mytransactions.ui.R
import com.evdavio.feature.mytransactions.ui.presentation.views.applyStyle
import com.github.mikephil.charting.components.XAxis
import databinding.FragmentProfitAndLossBinding
import com.evdavio.feature.mytransactions.ui.presentation.views.setData
import views.DrawableHelper
import extensions.observeVisibility as bindVisibility
import extensions.observe
import extensions.onOptionChecked
import app.transactions.TransactionsComponent
import locator.ServiceLocator
import app.profitandloss.ProfitAndLossViewModel

internal class ProfitAndLossFragment : BindingFragment<FragmentProfitAndLossBinding>(
    FragmentProfitAndLossBinding::inflate
) {
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ProfitAndLossViewModel

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to requireActivity() returns the same instance to every fragment of that
        // activity and across fragment recreation, so state outlives this fragment's views.
        viewModel = ViewModelProvider(requireActivity()).get(
            ProfitAndLossViewModel::class.java
        )
        // Injection runs on every onCreate, so a recreated fragment injects the already existing
        // shared instance again.
        ServiceLocator.get<TransactionsComponent>().inject(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Padding and start icons are set once per view creation, before any observed text
        // arrives.
        binding.itemCard.let {
            it.subtitleSection.titleText.apply {
                compoundDrawablePadding =
                    this@ProfitAndLossFragment.resources.getDimensionPixelSize(R.dimen.bv_sp_3)
                DrawableHelper.setStartDrawable(this, R.drawable.bv_ic_profit)
            }
            it.titleSection.titleText.apply {
                compoundDrawablePadding =
                    this@ProfitAndLossFragment.resources.getDimensionPixelSize(R.dimen.bv_sp_3)
                DrawableHelper.setStartDrawable(this, R.drawable.bv_ic_stake)
            }
            it.chartSection.content.applyStyle()
        }

        viewModel.profitAndLossState.let { state ->
            bindVisibility(state.isEmpty, binding.loadingSection.root, true)

            bindVisibility(state.hasError, binding.labelSection.root, true)
            bindVisibility(state.hasError, binding.itemCard.root, true)
            bindVisibility(state.hasError, binding.profitAndLossUpdate, true)

            bindVisibility(state.isRefreshing, binding.itemCard.filterSection.root, true)

            observe(state.tabSelection, ProgressBinder(binding.labelSection.loadingSection))

            // The selected filter value doubles as a view tag; if no option carries that tag,
            // findViewWithTag returns null and nothing changes.
            observe(state.selectedFilter) {
                binding.itemCard.filterSection.root.findViewWithTag<TextView>(it)
                    ?.setBackgroundResource(R.drawable.bv_selected_filter)
            }

            val itemCard = binding.itemCard
            observe(state.totalLabel, VisibilityBinder(itemCard.loadingSection, 3))
            observe(state.totalValue, itemCard.subtitleSection.titleText::setText)
            observe(state.profitLabel, itemCard.subtitleSection.subtitleText::setText)
            observe(state.profitValue, itemCard.titleSection.titleText::setText)
            observe(state.stakeLabel, itemCard.titleSection.subtitleText::setText)
            observe(state.stakeValue, itemCard.detailsSection.firstText::setText)
            observe(state.currency, itemCard.detailsSection.secondText::setText)
            observe(state.dateLabel, itemCard.detailsSection.profitAndLossUnsettledLabel::setText)
            observe(state.dateValue, itemCard.detailsSection.profitAndLossUnsettledValue::setText)
            bindVisibility(state.isOffline, itemCard.detailsSection.profitAndLossUnsettledLabel, true)
            bindVisibility(state.isOffline, itemCard.detailsSection.profitAndLossUnsettledValue, true)
            // Empty data hides the chart but is still passed to setData, so the chart never keeps
            // stale entries.
            observe(state.chartData) {
                if (it.isEmpty()) {
                    itemCard.chartSection.root.visibility = View.GONE
                } else {
                    itemCard.chartSection.root.visibility = View.VISIBLE
                }
                itemCard.chartSection.content.setData(it)
                // chartAnimate is read at the moment data arrives rather than observed. If it has
                // no value yet, the chart neither animates nor redraws. True animates the Y axis
                // over 1000 ms.
                state.chartAnimate.value?.also { animate ->
                    if (animate) {
                        itemCard.chartSection.content.animateY(1000)
                    } else {
                        itemCard.chartSection.content.invalidate()
                    }
                }
            }
            observe(state.emptyMessage, binding.profitAndLossUpdate::setText)
        }

        viewModel.profitAndLossState.apply {
            val itemCard = binding.itemCard
            // isChartVisible drives the same chart root that the chartData observer shows or
            // hides, so whichever emits last decides its visibility.
            bindVisibility(isChartVisible, itemCard.chartSection.root, true)
            bindVisibility(isLoading, itemCard.chartSection.background, true)
            observe(chartConfig) { config ->
                itemCard.chartSection.content.apply {
                    // A single-day range puts X axis labels on both sides; otherwise they stay at
                    // the bottom.
                    xAxis.position = if (config.isSingleDayDate) {
                        XAxis.XAxisPosition.BOTH_SIDED
                    } else {
                        XAxis.XAxisPosition.BOTTOM
                    }
                    // Existing limit lines are cleared first so repeated configs do not stack
                    // lines, and the style is reapplied after the axis change.
                    axisLeft.removeAllLimitLines()
                    applyStyle()
                    // A null limit line leaves the left axis without any.
                    config.limitLine?.let { limitLine ->
                        axisLeft.addLimitLine(limitLine)
                    }
                    invalidate()
                }
            }
        }

        binding.apply {
            // Tapping the title and tapping the details section both send the same refresh-button
            // event.
            labelSection.titleText.setOnClickListener {
                viewModel.profitAndLossState.refreshButtonClicked.onNext(Unit)
            }
            labelSection.loadingSection.setOnClickListener {
                viewModel.profitAndLossState.retryForHandeye.onNext(Unit)
            }
            itemCard.filterSection.root.onOptionChecked(
                {
                    // A null checked option is dropped and never reaches optionSelected.
                    it?.run {
                        viewModel.profitAndLossState.optionSelected.onNext(it)
                    }
                },
                false
            )
            itemCard.detailsSection.root.setOnClickListener {
                viewModel.profitAndLossState.refreshButtonClicked.onNext(Unit)
            }
        }

        // Emitted last so the initial load is observed by every binding above.
        viewModel.profitAndLossState.refreshSignal.onNext(Unit)
    }
}
