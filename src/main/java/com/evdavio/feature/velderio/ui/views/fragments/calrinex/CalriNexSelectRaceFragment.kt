/*
 * Shows one race and its runners for the race finder, driven by a presenter. Injection in onAttach
 * fills presenterFactory before onCreate uses it to build the presenter from the arguments and an
 * activity-scoped RememberKeys view model, so that model is shared with other screens of the same
 * activity. The presenter is attached once the view exists and detached before it goes. It calls
 * back into showRace or showError, which leave the screen untouched once the views are released.
 */
package com.evdavio.feature.velderio.ui.views.fragments.calrinex

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import betfinderui.RememberKeys
import calrinex.di.SelectRaceComponent
import com.evdavio.apiclient.data.models.sports.calrinex.RunnerModel
import com.evdavio.core.bus.Bus
import com.evdavio.feature.velderio.ui.presenters.calrinex.CalriNexSelectRacePresenter
import locator.ServiceLocator

/**
 * The race finder's race page: the race's name, then a row per runner (name and price); a tap on a runner sends
 * it to the betslip. Its presenter comes from the select-race component's factory, for the race in its arguments.
 */
class CalriNexSelectRaceFragment : Fragment(), CalriNexSelectRacePresenter.View {

    /**
     * Set by the select-race component's injection in onAttach; reading it before then throws.
     */
    lateinit var presenterFactory: CalriNexSelectRacePresenter.Factory
    lateinit var bettingServices: Bus
    lateinit var presenter: CalriNexSelectRacePresenter

    private var title: TextView? = null
    private var runners: LinearLayout? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ServiceLocator[SelectRaceComponent::class.java].inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing selection ids fall back to an empty array; a missing order index or event id
        // reads as 0 from the bundle.
        val args = requireArguments()
        presenter = presenterFactory.create(args.getInt(ORDER_INDEX), args.getLong(EVENT_ID),
            args.getLongArray(SELECTION_IDS) ?: LongArray(0), ViewModelProvider(requireActivity())[RememberKeys::class.java])
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        title = TextView(inflater.context).also { page.addView(it) }
        runners = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }.also { page.addView(it) }
        // The title sits above the runner rows in one vertical page, and the whole page scrolls.
        return ScrollView(inflater.context).apply { addView(page) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attach(this)
    }

    override fun onDestroyView() {
        presenter.detach()
        // Dropping the views makes later presenter callbacks return early instead of touching a
        // discarded view.
        title = null
        runners = null
        super.onDestroyView()
    }

    override fun showRace(number: Int, name: String, runners: List<RunnerModel>, picked: Set<Long>) {
        // For example, number 3 and name "Mile Handicap" show as "3. Mile Handicap".
        title?.text = "$number. $name"
        val rows = this.runners ?: return
        // Rows are rebuilt from scratch on each call, so a redraw with a new pick set replaces the
        // old highlights.
        rows.removeAllViews()
        for (runner in runners) {
            rows.addView(TextView(rows.context).apply {
                text = "${runner.name}  ${runner.price}"
                isSelected = runner.outcomeId in picked
                setOnClickListener {
                    presenter.pick(runner)
                    // Marks the tapped row at once; the other rows keep their state until the
                    // presenter draws the race again.
                    isSelected = true
                }
            })
        }
    }

    override fun showError() {
        // Empties both the title and the rows; the page stays blank until showRace runs again.
        title?.text = ""
        runners?.removeAllViews()
    }

    companion object {
        private const val ORDER_INDEX = "orderIndex"
        private const val EVENT_ID = "eventId"
        private const val SELECTION_IDS = "sortedSelectionIds"

        /** The page of race [eventId], number [orderIndex] + 1, showing the runners [sortedSelectionIds] in that order. */
        fun newInstance(orderIndex: Int, eventId: Long, sortedSelectionIds: LongArray) = CalriNexSelectRaceFragment().apply {
            arguments = bundleOf(ORDER_INDEX to orderIndex, EVENT_ID to eventId, SELECTION_IDS to sortedSelectionIds)
        }
    }
}
