/*
 * Shows a picker for a scorecast bet: the user chooses a player and a score, and the view shows
 * the odds of the outcome that matches, with a button to add or remove that bet. Construction
 * injects the bus, inflates the layout and wires the click listeners. It then restores a
 * selection, either from the given index or from outcomes already flagged as selected. While
 * attached, it gets PlayerEntry and TeamScore events from the bus, stores the choices and calls
 * selectMatchingOutcome to find the outcome whose title matches them. The outcomes and
 * outcomeDescriptions lists are read with the same index.
 */
package com.evdavio.feature.velderio.ui.views.custom.inplay.eventlevel

import app.ui.actions.ActionClickListener2
import org.greenrobot.eventbus.Subscribe
import scorecast.PlayerRecord
import app.velderio.rows.ClickActionListener
import viewutils.ViewVisibility
import app.ui.adapters.CalrinexActionListener
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdavio.apiclient.data.models.inplay.eventlevel.MarketResultModel
import com.evdavio.core.bus.Bus
import com.evdavio.feature.oddconverter.domain.OddConverter
import com.evdavio.feature.velderio.R
import com.evdavio.feature.velderio.ui.views.dialogs.inplay.eventlevel.ScorecastFilterDialogFragment
import outcomeitems.OutcomeItem
import javax.inject.Inject
import locator.ServiceLocator
import injection.ScorecastCouponInjector
import app.coupon.PlayerEntry
import app.coupon.TeamScore

class ScorecastCouponComponent(
    context: Context?,
    market: MarketResultModel,
    val outcomeDescriptions: ArrayList<PlayerRecord>,
    var outcomes: ArrayList<OutcomeItem>,
    selectedItem: Int?
) : RelativeLayout(context) {

    @Inject
    lateinit var bus: Bus

    var playerName: String = ""
    var eventName: String = ""
    var score: String = ""

    /**
     * Bus events are acted on only while this is true, and each handled event sets it back to
     * false, so one response is used per request.
     */
    var awaitingResponse = false
    /**
     * Fixed at construction. When true, setSelectedItem shows the outcome's title with a close
     * icon and hides the score view, instead of showing the description label.
     */
    val hasInitialSelection = selectedItem != null
    val filterDialog = ScorecastFilterDialogFragment()

    /**
     * Index into both outcomes and outcomeDescriptions; null means no outcome is chosen.
     */
    var selectedIndex: Int? = selectedItem

    lateinit var playerTextView: TextView
    lateinit var scoreTextView: TextView
    lateinit var oddTextView: TextView
    lateinit var addRemoveButton: ImageButton

    init {
        val scorecastCouponListenerPlayer = ClickActionListener(3, this, getContext())
        val scorecastCouponListenerScore = ActionClickListener2(4, this, getContext())
        val addRemoveBetClickListener = CalrinexActionListener(4, this, market)

        (ServiceLocator.get(ServiceLocator.instance, ScorecastCouponInjector::class.java) as ScorecastCouponInjector).inject(this)
        // Inflating with attachToRoot true adds the layout's views to this component, so the
        // lookups below can find them; each lookup throws if its id is missing from the layout.
        LayoutInflater.from(getContext()).inflate(R.layout.scorecast_coupon_view, this, true)

        playerTextView = findViewById<TextView>(R.id.player_text)!!
        scoreTextView = findViewById<TextView>(R.id.score_text)!!
        oddTextView = findViewById<TextView>(R.id.odd_text)!!
        addRemoveButton = findViewById<ImageButton>(R.id.add_remove_button)!!

        this.outcomes = outcomes
        selectedIndex = selectedItem

        // Prompt texts are the starting state; setSelectedItem may replace them below.
        resetTexts()

        playerTextView.setOnClickListener(scorecastCouponListenerPlayer)
        scoreTextView.setOnClickListener(scorecastCouponListenerScore)

        addRemoveButton.setOnClickListener(addRemoveBetClickListener)
        // Stays disabled until setSelectedItem enables it.
        addRemoveButton.isEnabled = false

        if (hasInitialSelection) {
            selectedIndex?.let { setSelectedItem(it) }
        } else {
            // Every non-pending selected outcome calls setSelectedItem, so with several selected
            // the last index wins. A pending outcome is deselected and resets the texts, which
            // also wipes texts set by an earlier selected item.
            outcomes.forEachIndexed { index, item ->
                when {
                    item.pending -> {
                        item.selected = false
                        resetTexts()
                    }

                    item.selected -> {
                        setSelectedItem(index)
                    }
                }
            }
        }
    }

    private fun setSelectedItem(selectedIndex: Int) {
        // Throws if outcomeDescriptions has no entry at this outcome index.
        scoreTextView.text = outcomeDescriptions[selectedIndex].scoreText
        val price = outcomeDescriptions[selectedIndex].outcome.price
        // A missing price is formatted as 0.0 with a null display value.
        oddTextView.text = OddConverter.formatOdds(price?.decimalValue ?: 0.0, price?.displayValue)

        addRemoveButton.isEnabled = true
        this.selectedIndex = selectedIndex

        if (hasInitialSelection) {
            playerTextView.text = outcomeDescriptions[selectedIndex].outcome.jalveDorTitle
            addRemoveButton.setImageResource(R.drawable.ic_bet_slip_close)
            // Resource id 0 clears the background.
            playerTextView.setBackgroundResource(0)
            scoreTextView.setBackgroundResource(0)
            ViewVisibility.hide(scoreTextView)
        } else {
            playerTextView.text = outcomeDescriptions[selectedIndex].label
        }
    }

    fun resetTexts() {
        playerTextView.setText(R.string.scorecast_player_prompt)
        scoreTextView.setText(R.string.scorecast_score_prompt)
        oddTextView.setText(R.string.not_available_symbol)
    }

    fun selectMatchingOutcome() {
        // Matching runs only once a player, a team and a score are all set; otherwise nothing
        // changes.
        if (playerName.length > 0 && eventName.length > 0 && score.length > 0) {
            // Built in the same form as the outcomes' bet slip titles
            val key =
                "$playerName - $eventName ${score.replace(" - ", ":")}"

            // Needs an exact match on the model's jalveDorTitle. For example, player "X", team "Y"
            // and score "2 - 1" give "X - Y 2:1". Outcomes without a model never match.
            var outcomeIndex = outcomes.indexOfFirst { it.model?.jalveDorTitle == key }

            // The previously chosen outcome is unflagged first, so it does not stay selected
            // beside the new match.
            selectedIndex?.let {
                outcomes[it].selected = false
            }

            if (outcomeIndex != -1) {
                outcomes[outcomeIndex].selected = true
                setSelectedItem(outcomeIndex)
            } else {
                // No outcome for the pick: nothing stays selected and there is nothing to add.
                selectedIndex = null
                addRemoveButton.isEnabled = false
                oddTextView.setText(R.string.not_available_symbol)
            }
        }
    }

    /**
     * Bus events reach this view only between attach and detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bus.unregister(this)
    }

    @Subscribe
    fun onEvent(event: PlayerEntry) {
        if (awaitingResponse) {
            awaitingResponse = false

            // A playerId of -1 clears the player choice; the stored selection and button state
            // stay as they were.
            if (event.playerId == -1) {
                playerName = ""
                playerTextView.setText(R.string.scorecast_player_prompt)
                oddTextView.setText(R.string.not_available_symbol)
            } else {
                playerName = event.playerName
                playerTextView.text = playerName
                selectMatchingOutcome()
            }
        }
    }

    @Subscribe
    fun onEvent(event: TeamScore) {
        if (awaitingResponse) {
            awaitingResponse = false

            // A teamId of -1 clears both the team and the score; the stored selection and button
            // state stay as they were.
            if (event.teamId == -1) {
                eventName = ""
                score = ""
                scoreTextView.setText(R.string.scorecast_score_prompt)
                oddTextView.setText(R.string.not_available_symbol)
            } else {
                eventName = event.team
                score = event.score
                scoreTextView.text = score
                selectMatchingOutcome()
            }
        }
    }
}
