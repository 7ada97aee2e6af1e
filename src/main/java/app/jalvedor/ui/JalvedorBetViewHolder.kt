/*
 * Binds one bet row of a bet slip list (names, stake, return labels, each-way controls, an odds
 * spinner, a colour bar, a suspended mask and a nested list of outcome legs) from one JalvedorItem
 * per onBindView call. Taps on the remove and stake views come back to onClick, which turns them
 * into messages posted on the shared Bus. The each-way toggle and the odds spinner get listeners
 * built around the current item. Most views are reassigned on every bind, and the stake wrapper's
 * activated flag is read before it is overwritten, so it carries the previous item's selection
 * into the next bind.
 */
package app.jalvedor.ui

import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.jalvedor.messages.OddsChangeEvent
import app.jalvedor.messages.RemoveBetMessage
import app.jalvedor.messages.SelectionEvent
import app.jalvedor.items.JalvedorItem
import app.jalvedor.items.SingleBetItem
import app.ui.adapter.BaseViewHolder
import app.ui.actions.DispatchingClickListener
import app.ui.color.ColorResolver
import app.ui.text.StrikeSpanStyle
import app.ui.views.find
import app.ui.views.hide
import app.ui.views.isVisible
import app.ui.views.show
import numbers.MathUtils
import app.utils.currency.toCurrencyString
import com.evdavio.core.bus.Bus
import com.evdavio.feature.betbuilderoutcomelegs.ui.adapters.OutcomeLeg
import com.evdavio.feature.betbuilderoutcomelegs.ui.adapters.OutcomeLegMapper
import com.evdavio.feature.betbuilderoutcomelegs.ui.adapters.OutcomeLegsAdapter
import com.evdavio.feature.jalvedor.domain.data.models.SingleBet
import com.evdavio.feature.jalvedor.ui.view.StakeTextView

/**
 * Open so a subclass can restyle odds options through createOddsAdapter and extend onBindView; bus
 * is the channel for every message this holder posts.
 */
open class JalvedorBetViewHolder(
    itemView: View,
    internal val bus: Bus,
) : BaseViewHolder<JalvedorItem>(itemView), View.OnClickListener {

    private val suspendedMaskView: View by find(R.id.view_jalvedor_modal_suspended_mask)
    private val selectionNameView: TextView by find(R.id.textview_jalvedor_bet_modal_selection_name)
    private val eventNameView: TextView by find(R.id.textview_jalvedor_bet_modal_event_name)
    private val marketNameView: TextView by find(R.id.textview_jalvedor_bet_modal_market_name)
    private val inPlayView: TextView by find(R.id.textview_jalvedor_bet_modal_in_play)
    /**
     * Both the stake tap target, whose id is matched in onClick, and the holder of the activated
     * flag that remembers whether the previously bound item was selected.
     */
    private val stakeViewWrapper: View by find(R.id.textview_jalvedor_bet_modal_stake)
    private val stakeView: StakeTextView by find(R.id.textview_jalvedor_bet_modal_stake_value)
    private val stakeMultiplierView: TextView by find(R.id.textview_jalvedor_bet_modal_stake_multiplier)
    internal val eachWayBetView: TextView by find(R.id.textview_jalvedor_bet_modal_eachway_checkbox)
    private val eachWayBetViewDescription: TextView by find(R.id.textview_jalvedor_bet_modal_eachway_description)
    private val removeView: View by find(R.id.view_jalvedor_bet_modal_remove)
    private val potentialReturnsView: TextView by find(R.id.textview_jalvedor_bet_modal_potential_returns)
    private val ifPlacedReturnBetView: TextView by find(R.id.textview_jalvedor_bet_modal_if_placed_return_bet)
    private val oddsSpinner: Spinner by find(R.id.spinner_jalvedor_bet_modal_odds)
    private val colorBarView: View by find(R.id.view_jalvedor_bet_modal_color_bar)
    private val bonusEligible: View by find(R.id.textview_jalvedor_bet_modal_bonus_icon)

    private val outcomeLegsList: RecyclerView by find(R.id.outcome_legs_list)
    /**
     * One adapter per holder, attached once in init and refilled through submitList on each bind
     * that has legs.
     */
    private val outcomeLegsAdapter = OutcomeLegsAdapter<OutcomeLeg>()

    init {
        outcomeLegsList.apply {
            layoutManager = LinearLayoutManager(context)
            // The number of legs changes from item to item, so the list does not declare a fixed
            // size.
            setHasFixedSize(false)
            adapter = outcomeLegsAdapter
        }
    }

    /**
     * Builds the spinner adapter from the odds options in their insertion order; a subclass
     * overrides this to style each option.
     */
    open fun createOddsAdapter(options: LinkedHashSet<String>): ArrayAdapter<*> = ArrayAdapter(
        context,
        R.layout.spinner_item_book_bet_dropdown,
        options.toTypedArray(),
    )

    /**
     * Exposes the odds spinner to callers outside the holder.
     */
    fun getSpinner(): Spinner = this@JalvedorBetViewHolder.oddsSpinner

    override fun onBindView(item: JalvedorItem) {
        suspendedMaskView.setOnClickListener(this)
        removeView.setOnClickListener(this)
        stakeViewWrapper.setOnClickListener(this)

        // Reads isActivated before the next assignment overwrites it: if the row was selected in
        // its previous bind and the new item's status is anything but 1, an OddsChangeEvent is
        // posted. Placed after the assignment, this check would test the new item's selection
        // instead.
        if (stakeViewWrapper.isActivated && item.status != 1) {
            bus.post(OddsChangeEvent())
        }

        stakeViewWrapper.isActivated = item.selected
        eventNameView.text = item.eventName
        marketNameView.text = item.marketName
        inPlayView.visibility = if (item.inPlay) View.VISIBLE else View.GONE
        stakeView.setCurrencyCode(item.currencyCode)

        val stake = item.stake
        // The stake is scaled by 100, passed through MathUtils.round and scaled back; this value
        // only decides whether returns are shown, while the raw stake goes to the stake view.
        val stakeValue = MathUtils.round(stake * 100) / 100.0
        stakeView.setStake(stake)

        // Bonus Eligible label
        bonusEligible.isVisible(item.bonusEligible, animate = false)

        // Stake multiplier label
        val hasStakeMultiplier = item.hasStakeMultiplier
        stakeMultiplierView.isVisible(hasStakeMultiplier, animate = false)

        // A stake of zero or less hides both return labels below.
        val returnsDisabled = stakeValue <= 0.0

        // Index 1 is the manually updated entry of the two-option odds set built further down, so
        // choosing it hides both return labels.
        val oddsManualSelectionMode = item.selectedOddsIndex == 1
        // Each-way here comes from the stake multiplier flag, not from item.eachWay; the if-placed
        // label needs it and the potential returns label does not.
        val eachWayBet = hasStakeMultiplier

        // For example, stake 5.0 with the multiplier on and index 0 shows both labels, while the
        // same item with index 1 shows neither.
        ifPlacedReturnBetView.isVisible(
            !returnsDisabled && eachWayBet && !oddsManualSelectionMode,
            animate = false
        )
        potentialReturnsView.isVisible(!returnsDisabled && !oddsManualSelectionMode, animate = false)

        // Mark the numeric part of the selection name when odds have changed
        val regex = "(?<![:\\w)])[+-]?\\d+[+-.,0-9]*(?![:\\w])".toRegex()
        val selectionName = item.selectionName

        if (item.hasOddsChange && regex.containsMatchIn(selectionName)) {
            selectionNameView.text = SpannableString(selectionName).apply {
                // API 29 and above get the StrikeSpanStyle in the negative theme colour; older
                // versions get a plain underline.
                val style: CharacterStyle = if (Build.VERSION.SDK_INT >= 29) {
                    StrikeSpanStyle(
                        ColorResolver.resolve(
                            context,
                            R.color.core_color_core_theme_negative_regular_dark
                        )
                    )
                } else {
                    UnderlineSpan()
                }
                // The span runs from the first match to the end of the name, so in "Over 2.5"
                // characters 5 to 8 are styled; the ?: 0 fallback only matters if find returned
                // null, which the containsMatchIn guard already excludes.
                setSpan(
                    style,
                    regex.find(selectionName)?.range?.first ?: 0,
                    selectionName.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            selectionNameView.text = item.selectionName
        }

        // Potential returns label
        potentialReturnsView.text = context.getString(R.string.modal_potential_returns) + " " +
            if (MathUtils.round(item.potentialReturns * 100) / 100.0 <= 0.0) {
                context.getString(R.string.title_na)
            } else {
                item.potentialReturns.toCurrencyString(item.currencyCode)
            }
        ifPlacedReturnBetView.text = context.getString(R.string.modal_if_eachway_placed) + " " +
            if (MathUtils.round(100 * item.ifPlacedReturn) / 100.0 <= 0.0) {
                context.getString(R.string.title_na)
            } else {
                item.ifPlacedReturn.toCurrencyString(item.currencyCode)
            }

        // Each-Way label
        if (item.eachWay) {
            // Shown only for each-way markets; its activated state mirrors the stake multiplier
            // flag, and the description is built from the item's each-way flag and terms.
            eachWayBetView.show()
            eachWayBetView.isActivated = hasStakeMultiplier
            eachWayBetViewDescription.show()
            eachWayBetViewDescription.text = SingleBet.getEachWayMarketPlaceDescription(
                item.eachWay,
                item.eachWayTerms
            )
        } else {
            eachWayBetViewDescription.hide()
            eachWayBetView.hide()
        }

        // Reassigned on every bind, even when the toggle is hidden, so the listener holds the item
        // currently bound.
        eachWayBetView.setOnClickListener(
            DispatchingClickListener(
                5,
                this,
                item
            )
        )

        // With multiple odds the set holds the current odds and then the manual-update label;
        // otherwise it holds only the odds. Being a set, two equal strings collapse into one
        // entry, which the size check below treats as a single option.
        val oddsOptions = item.takeIf { it.hasMultipleOdds }?.let {
            linkedSetOf(it.odds, context.getString(R.string.odds_manually_updated))
        } ?: linkedSetOf(item.odds)

        // Odds & spinner/dropdown
        oddsSpinner.adapter = createOddsAdapter(oddsOptions)
            .apply {
                setDropDownViewResource(R.layout.spinner_item_book_bet_dropdown_item)
            }

        // The spinner is enabled only with two distinct options; setSelection then uses
        // selectedOddsIndex, which must be 0 or 1 for this two-entry adapter.
        if (item.hasMultipleOdds && oddsOptions.size > 1) {
            oddsSpinner.isEnabled = true
            oddsSpinner.setSelection(item.selectedOddsIndex)
        } else {
            oddsSpinner.isEnabled = false
        }

        // Item Highlight
        colorBarView.setBackgroundColor(
            ColorResolver.resolve(
                context,
                when {
                    // Highlighting takes priority over type: a highlighted SingleBetItem still
                    // gets the highlight colour.
                    item.highlighted -> R.color.highlight_color_jalvedor_modal_color_bar
                    item is SingleBetItem -> R.color.correct_color_jalvedor_modal_color_bar
                    else -> R.color.wrong_color_jalvedor_modal_color_bar
                }
            )
        )

        // Set after the adapter and selection are in place; each bind installs a new listener
        // wrapping the bound item and this holder.
        oddsSpinner.onItemSelectedListener = FormComposable(item, this)

        // Status 1 is the only value that hides the mask; its click listener was set above, and
        // onClick has no branch for its id.
        if (item.status == 1) {
            suspendedMaskView.hide()
        } else {
            suspendedMaskView.show()
        }

        stakeViewWrapper.visibility = if (item.stakeVisible) View.VISIBLE else View.GONE

        // Runs after the earlier visibility and enabling steps so that a hidden stake overrides
        // them: returns, bonus label and spinner are all turned off.
        if (!item.stakeVisible) {
            potentialReturnsView.hide()
            ifPlacedReturnBetView.hide()
            bonusEligible.hide()

            oddsSpinner.isEnabled = false
        }

        val outcomeLegs = OutcomeLegMapper.map(item.outcomeLegs)
        // An item with no legs hides the list without clearing the list last submitted to the
        // adapter; toList hands submitList a separate list.
        if (outcomeLegs.isEmpty()) {
            outcomeLegsList.hide()
        } else {
            outcomeLegsList.show()
            outcomeLegsAdapter.submitList(outcomeLegs.toList())
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // item!! throws if onClick runs before any item is bound.
            R.id.view_jalvedor_bet_modal_remove -> bus.post(RemoveBetMessage(item!!.betId))
            // The stake wrapper's id. The event carries a data source around this holder and the
            // adapter position at tap time, which is NO_POSITION if the row is no longer in the
            // adapter.
            R.id.textview_jalvedor_bet_modal_stake -> bus.post(
                SelectionEvent(EvtaVioDataSourceImpl(this))
                    .apply {
                        position = absoluteAdapterPosition
                    }
            )
            // This id posts the same removal message as view_jalvedor_bet_modal_remove.
            R.id.button_jalvedor_bet_modal_remove -> bus.post(RemoveBetMessage(item!!.betId))
        }
    }
}
