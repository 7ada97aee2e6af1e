/*
 * Routes one function-typed callback to one of fifteen handlers, picked by the integer id fixed at
 * construction, after casting the stored target and the incoming argument to the types that
 * handler expects. Each id belongs to one receiver type: a stake fragment, casino tickers, logout,
 * a pin pager, expanded sports, the mini bet slip, a coupon list, dialogs, a quick deposit, score
 * updates, a game timer, casino search and a profit-and-loss refresh. Ids 4, 6 and 9 return a
 * computed value and the rest return Unit. Any id outside 0 to 13 falls through to the
 * profit-and-loss branch. If the target or argument has the wrong type, the cast throws
 * ClassCastException before any work is done.
 */
package app.ui.callbacks2

import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import app.account.presenters.LogoutCallback
import app.account.presenters.LogoutFailureCallback
import app.account.presenters.SelfExclusionPresenter
import app.jalvedor.mini.SpinnerSelectionListener
import app.callbacks2.GPayEvent
import app.error.ErrorLevel
import app.navigation3.ExpandSportAction
import app.navigation3.ExpandedSport
import app.navigationui.ListItemState
import app.profitandloss.ProfitAndLossViewModel
import com.evdavio.bettingapp.R
import jalvedor.action.JalvedorAction
import jalvedor.action.JalvedorDismissEvent
import jalvedor.action.PlaceBet
import jalvedor.action.ResetPlaceBet
import jalvedor.action.StakeChangeEvent
import jalvedor.action.StakeReofferEvent
import databinding.MiniBetslipBinding as MiniJalvedorBinding
import casino.tickers.JackpotTickerUpdate
import casino.tickers.SimpleTickerUpdate
import casino.tickers.VideoStreamTickerUpdate
import app.casino.CasinoSearchFragment2
import app.ui.color.ColorResolver
import com.evdavio.apiclient.data.models.inplay.eventlevel.EventLevelCouponGroupModel
import com.evdavio.commons.presentation.views.dialogs.BVDialogFragment
import com.evdavio.core.api.models.StatusBaseModel
import com.evdavio.feature.account.ui.presentation.views.fragments.QuickDepositView
import com.evdavio.feature.auth.ui.views.fragments.pin.PinSetupParentFragment
import com.evdavio.feature.betbuilderoutcomelegs.ui.adapters.OutcomeLegMapper as OutcomeLegsMapper
import com.evdavio.feature.jalvedor.domain.JalvedorDataProvider
import com.evdavio.feature.jalvedor.domain.data.models.BetState
import com.evdavio.feature.jalvedor.domain.data.models.MiniJalvedorState
import com.evdavio.feature.jalvedor.ui.fragments.mini.MiniJalvedorFragment
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.cashier.ui.views.fragments.QuickDepositDialog
import com.evdavio.feature.casino.domain.usecases.ManageCasinoTickers
import com.evdavio.feature.casino.ui.presenters.CasinoGamePresenter
import com.evdavio.feature.evtavio.domain.models.sofarscore.SoFarScore
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.PlacedBetsViewModel
import com.evdavio.feature.obbevik.ui.fragment.ObbeVikFragment
import com.evdavio.feature.oddconverter.domain.OddConverter
import com.evdavio.feature.dratetra.ui.view.BreachedStakeObbeVikDialogFragment
import com.evdavio.feature.search.domain.models.SearchType
import currency.CurrencyFormatter
import deposit.DepositAmountFormatter
import kotlinx.coroutines.launch
import logging.DebugLogger
import evtavio.scores.ScoreState
import numbers.MathUtils
import subscribers.PairedSubscriber
import app.ui.text.StrikeSpanStyle
import viewutils.ViewVisibility

// Runs the callback selected by id against its target.
class JalvedorCallbacks(
    @JvmField val target: Any?,
    @JvmField val id: Int
) : (Any?) -> Any? {
    /**
     * The caller has to pair each id with the matching target when constructing the object,
     * because every branch starts with an unchecked cast of both target and args.
     */
    override fun invoke(args: Any?): Any? {
        when (id) {
            // Stores the index and then recomputes limits. The submit state is refreshed last, so
            // it is worked out after the limits for the new index.
            0 -> {
                val self = target as ObbeVikFragment

                val model = self.viewModel
                model.selectedIndex = args as Int
                model.refreshLimits()
                model.refreshSubmitState()
                return Unit
            }
            1 -> {
                // Each call advances every enabled ticker group by exactly one step.
                val tick = args as Long
                val self = target as ManageCasinoTickers

                if (self.jackpotTickersEnabled) {

                    val store = self.jackpotTickers
                    for (jackpot in store.items.values) {
                        // The jackpot grows by its own increment on each tick. For example, a
                        // value of 1000.0 with an increment of 0.5 becomes 1000.5, which is then
                        // formatted with the jackpot's currency code and published.
                        jackpot.value = jackpot.increment + jackpot.value
                        val currency = store.formatter.format(jackpot.value, jackpot.currencyCode)
                        store.updates.publish(JackpotTickerUpdate(jackpot, currency))
                    }
                }
                // Video stream tickers are not changed here. Each enabled tick just republishes an
                // update for every item.
                if (self.videoStreamTickersEnabled) {

                    val store = self.videoStreamTickers
                    for (jackpot in store.items.values) {

                        store.updates.publish(VideoStreamTickerUpdate(jackpot))
                    }
                }

                // Unlike the two groups above, simple tickers have no enabling flag and are
                // visited on every tick.
                val store = self.simpleTickers
                for (jackpot in store.items.values) {

                    // Only items that use the bingo countdown timer are changed and published.
                    // Their next-game start drops by one per tick, so 60 becomes 59.
                    if (jackpot.useTimerForBingoGameCountdownTimer) {
                        jackpot.bingoNextGameStart -= 1
                        store.updates.publish(SimpleTickerUpdate(jackpot))
                    }
                }
                return Unit
            }
            // Starts logout through the presenter's use case. Success and failure both come back
            // to the same presenter through the paired subscriber.
            2 -> {
                val model = args as StatusBaseModel
                val self = target as SelfExclusionPresenter

                val logOutCallback = LogoutCallback(self, true)
                val logOutFailureCallback = LogoutFailureCallback(self, true)

                self.logoutUseCase.execute(PairedSubscriber(logOutCallback, logOutFailureCallback, 4), null)
                return Unit
            }
            3 -> {
                val showAccountSecurityPage = args as Boolean

                val self = target as PinSetupParentFragment

                // True shows pager page 1 and false shows page 0. The second argument animates the
                // page change.
                self.viewPager.setCurrentItem(if (showAccountSecurityPage) 1 else 0, true)
                return Unit
            }
            4 -> {
                // The cast to List of ListItemState is unchecked, so a list with other element
                // types is only caught later, when an element is read.
                @Suppress("UNCHECKED_CAST")
                val eventExpanded = args as List<ListItemState>
                val action = target as ExpandSportAction
                // Returns a new ExpandedSport that carries the action's sport id together with the
                // received expansion states.
                return ExpandedSport(action.sportId, eventExpanded)
            }
            5 -> {
                // Renders a complete MiniJalvedorState onto the quick bet binding. It does so in
                // stages: placement guards, status text, bet placement, dismissal, then the
                // detailed view refresh.
                val state = args as MiniJalvedorState
                val self = target as MiniJalvedorFragment

                val jalvedorBinding = (self.getBinding() as MiniJalvedorBinding).quickBet
                val actions = self.actions

                // A suspended or unavailable bet stops a placement that is still running
                if (state.betState == BetState.SUSPENDED || state.betState == BetState.NOT_AVAILABLE) {
                    val presenter = self.getPresenter()
                    if (presenter.currentBet.isPlacingBet || presenter.currentBet.isPlacingBetDelayed) {
                        // While a placement is in flight and the line change has been accepted,
                        // the whole update is dropped. No status text, title, returns or warnings
                        // below are touched for this state.
                        if (state.isLineChangeAccepted) {
                            return Unit
                        }
                        // Only a pending placement is reset. ResetPlaceBet is sent before the
                        // progress indicator is hidden.
                        if (self.getPresenter().jalvedorManager.isPlaceBetPending) {
                            actions.onNext(ResetPlaceBet)
                            self.showProgress(false)
                        }
                    }
                }

                val submitButton = jalvedorBinding.placeBetButton
                val placedText = jalvedorBinding.placeBetMain
                val progressView = jalvedorBinding.placeBetMessage

                // Branches follow the ordinals of BetState
                when (state.betState.ordinal) {
                    15 -> {
                        self.showIdleState()
                        placedText.text = self.getString(R.string.quick_bet_state_ready)
                    }
                    8 -> {
                        self.showPlacingState()
                        placedText.text = self.getString(R.string.quick_bet_state_placing)
                    }
                    14 -> {
                        self.showPlacingState()
                        placedText.text = self.getString(R.string.quick_bet_state_placing_delayed)
                    }
                    13 -> {
                        self.showPlacedState(self.isBetPlaced())
                        placedText.text = self.getString(R.string.quick_bet_state_error)
                    }
                    4 -> {
                        self.showPlacedState(self.isBetPlaced())
                        placedText.text = self.getString(R.string.quick_bet_state_price_changed)
                    }
                    3 -> {
                        self.showPlacedState(self.isBetPlaced())
                        placedText.text = self.getString(R.string.quick_bet_state_suspended)
                    }
                    0 -> {
                        self.showIdleState()
                        placedText.text = self.getString(R.string.quick_bet_state_empty_stake)
                        // An empty stake also disables the submit button. This block only ever
                        // sets isEnabled to false, never back to true.
                        submitButton.isEnabled = false
                    }
                    2 -> {
                        self.showIdleState()
                        placedText.text = self.getString(R.string.quick_bet_state_logged_out)
                    }
                    1 -> {
                        self.showIdleState()
                        placedText.text = self.getString(R.string.quick_bet_state_not_available)
                        submitButton.isEnabled = false
                    }
                    9 -> {

                        // Hides both the status text and the message and shows only the progress
                        // indicator.
                        self.showIdleState()
                        placedText.visibility = View.GONE
                        progressView.visibility = View.GONE
                        self.showProgress(true)
                    }
                    12 -> {
                        // Ordinals 12, 10 and 11 take the same steps: reset the placement action,
                        // cancel the manager's placement, show the unplaced state and hide
                        // progress. They differ only in the status text.
                        actions.onNext(ResetPlaceBet)
                        self.getPresenter().jalvedorManager.cancelPlacement()

                        self.showPlacedState(false)
                        self.showProgress(false)

                        progressView.visibility = View.GONE
                        placedText.text = self.getString(R.string.quick_bet_state_suspended)
                    }
                    10 -> {
                        actions.onNext(ResetPlaceBet)
                        self.getPresenter().jalvedorManager.cancelPlacement()

                        self.showPlacedState(false)
                        self.showProgress(false)

                        progressView.visibility = View.GONE
                        placedText.text = self.getString(R.string.quick_bet_state_error)
                    }
                    11 -> {
                        actions.onNext(ResetPlaceBet)
                        self.getPresenter().jalvedorManager.cancelPlacement()

                        self.showPlacedState(false)
                        self.showProgress(false)

                        progressView.visibility = View.GONE
                        placedText.text = self.getString(R.string.quick_bet_state_price_changed)
                    }
                    5 -> {
                        self.showIdleState()
                        val maxStakeText = self.getString(R.string.quick_bet_state_max_stake)
                        // The maximum stake is formatted in the current session account's currency
                        // and fills the placeholder in the max stake string.
                        val maxStakeValue = CurrencyFormatter.format(
                            state.maxStake,
                            self.accountManager.getCurrentSession().account.currencyCode
                        )
                        placedText.text = String.format(maxStakeText, maxStakeValue)
                        submitButton.isEnabled = false
                    }
                    6 -> {
                        self.showIdleState()
                        placedText.text = self.getString(R.string.quick_bet_state_insufficient_funds)
                        // Unlike the other idle states, insufficient funds leaves the message row
                        // visible.
                        progressView.visibility = View.VISIBLE
                    }
                    7 -> {
                        self.showIdleState()
                        placedText.text = self.getString(R.string.quick_bet_state_line_changed)
                        progressView.visibility = View.GONE
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                // Sends PlaceBet only when the state is PLACING_BET but not yet marked as placing.
                // This keeps a state that is already marked as placing from sending a second
                // PlaceBet.
                if (state.betState == BetState.PLACING_BET && !state.isPlacingBet) {
                    val placingBinding = (self.getBinding() as MiniJalvedorBinding).quickBet

                    placingBinding.placeBetText.text = if (state.inRunning) {
                        self.getString(R.string.quick_bet_placing_in_play)
                    } else {
                        self.getString(R.string.quick_bet_placing)
                    }

                    // The value sent is the string form of the price spinner's currently selected
                    // item.
                    val stake = placingBinding.priceSpinner.selectedItem.toString()
                    actions.onNext(PlaceBet(stake))
                }

                // The listener gets true only for PLACING_BET and false for every other state. If
                // no listener is set, nothing is called.
                self.betPlaceListener?.onBetPlaceProgressChanged(state.betState == BetState.PLACING_BET)

                // A dismiss state closes the jalvedor and posts the event without updating any of
                // the views below.
                if (state.dismiss) {
                    self.isOpen = false
                    self.getEventBus().post(JalvedorDismissEvent(false))
                } else {
                    val infoBinding = (self.getBinding() as MiniJalvedorBinding).quickBet
                    val infoArea = infoBinding.betTitle
                    // Marks the odds part of the title when the line has changed
                    val betPattern = Regex("(?<![:\\w)])[+-]?\\d+[+-.,0-9]*(?![:\\w])")
                    val title: CharSequence = if (state.isLineChanged && betPattern.containsMatchIn(state.title)) {
                        val betLineText = state.title

                        val strikethroughLineString = SpannableString(betLineText)

                        // From API level Q on, a colour-resolved strike style is used; older
                        // versions fall back to an underline.
                        val span = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            StrikeSpanStyle(ColorResolver.getColor(self.requireContext(), R.color.raf_status_active))
                        } else {
                            UnderlineSpan()
                        }

                        // The span runs from the first match to the end of the title. For "Total
                        // Goals Over 2.5" that is index 17 to 20. The fallback of 0 would cover
                        // the whole title.
                        val range = betPattern.find(state.title)?.range?.first ?: 0
                        strikethroughLineString.setSpan(span, range, state.title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                        strikethroughLineString

                    } else state.title

                    infoArea.text = title
                    infoBinding.betSubtitle2.text = state.subtitle2
                    infoBinding.betSubtitle1.text = state.subtitle1

                    val potential = self.getString(R.string.quick_bet_potential_returns)
                    // With the "SP" odd selected, no amount can be worked out, so the returns line
                    // shows the label followed by the not-ready text.
                    val returnText: String = if (state.selectedOdd == "SP") {
                        val spNotReadyText = self.getString(R.string.quick_bet_sp_not_ready)
                        potential + " " + spNotReadyText
                    } else {
                        val returnValue = CurrencyFormatter.format(
                            state.potentialReturn,
                            self.accountManager.getCurrentSession().account.currencyCode
                        )
                        var fullReturnText = "$potential $returnValue"

                        // The enhanced return is added in parentheses only for an enhanced outcome
                        // with a nonzero enhanced amount.
                        if (state.isEnhancedOutcome && state.enhancedReturn != 0.0) {
                            val enhancedReturnValue = CurrencyFormatter.format(
                                state.enhancedReturn,
                                self.accountManager.getCurrentSession().account.currencyCode
                            )
                            val enhancedReturnText = self.getString(R.string.quick_bet_enhanced_return, enhancedReturnValue)
                            fullReturnText = "$fullReturnText ($enhancedReturnText)"
                        }
                        fullReturnText
                    }

                    // Each-way text is added only when the each-way box is checked and the returns
                    // line is not already the SP not-ready text.
                    val eachWayPotential = if (state.isEachWayChecked) {
                        val placedReturn = state.placedReturn
                        val spText = self.getString(R.string.quick_bet_sp_not_ready)
                        if (!returnText.contains(spText)) {
                            val eachWayReturn =
                                if (MathUtils.round(100 * placedReturn) / 100.0 <= 0.0) {
                                    self.getString(R.string.quick_bet_sp_not_ready)
                                } else {
                                    CurrencyFormatter.format(
                                        placedReturn,
                                        self.accountManager.getCurrentSession().account.currencyCode
                                    )
                                }
                            val eachWayText = self.getString(R.string.quick_bet_each_way).lowercase()
                            "$returnText ($eachWayText) $eachWayReturn"
                        } else returnText
                    } else returnText

                    infoBinding.placeBetMessage.text = eachWayPotential
                    infoBinding.stakeInput.setStake(state.stake)
                    infoBinding.jalvedorEachWayBetDescription.text = state.eachWayDescription

                    val selectStakeText = self.getString(R.string.quick_bet_payout_limits_apply)

                    // Builds the payout limits hint as the notice, a space, the link label and a
                    // trailing ">".
                    val selectStakeHintFragment = selectStakeText + " " + self.getString(R.string.quick_bet_payout_limits_link) + ">"

                    val s = SpannableStringBuilder(selectStakeHintFragment).apply {
                        // Bold starts at the notice's length, which is the separating space, and
                        // runs to the end. For a 12-character notice, indexes 12 onward are bold.
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            selectStakeText.length,
                            selectStakeHintFragment.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }

                    infoBinding.payoutLimits.text = s

                    val visibilityBinding = (self.getBinding() as MiniJalvedorBinding).quickBet
                    // The bonus funds row and the bonus eligible marker are shown or hidden
                    // together by the same flag.
                    visibilityBinding.bonusFunds.root.visibility = if (state.bonusFundsEligible) View.VISIBLE else View.GONE
                    visibilityBinding.bonusEligible.visibility = if (state.bonusFundsEligible) View.VISIBLE else View.GONE
                    visibilityBinding.jalvedorEachWayBet.visibility = if (!state.isEachWayAvailable) View.GONE else View.VISIBLE
                    visibilityBinding.jalvedorEachWayBetDescription.visibility = if (state.isEachWayAvailable) View.VISIBLE else View.GONE
                    visibilityBinding.quickBetMultiplier.visibility = if (state.isEachWayChecked) View.VISIBLE else View.GONE

                    // These two flags are only ever switched on here. Once an accept row has
                    // appeared, it stays visible on later states even when the state no longer
                    // asks for it.
                    if (!self.showAcceptPriceChange && state.isAcceptPriceChangeVisible) {
                        self.showAcceptPriceChange = true
                    }

                    if (!self.showAcceptLineChange && state.isAcceptLineChangeVisible) {
                        self.showAcceptLineChange = true
                    }

                    visibilityBinding.acceptPriceChange.root.visibility = if (self.showAcceptPriceChange) View.VISIBLE else View.GONE
                    visibilityBinding.acceptLineChange.root.visibility = if (self.showAcceptLineChange) View.VISIBLE else View.GONE

                    visibilityBinding.refresh.refreshProgress.apply {
                        // Visibility is written only when it differs from isRefreshing, so an
                        // unchanged state does not reassign it.
                        if ((visibility == View.VISIBLE) != state.isRefreshing) {
                            visibility = if (state.isRefreshing) View.VISIBLE else View.GONE
                        }
                    }

                    val jalvedorBindingBoostOdd = (self.getBinding() as MiniJalvedorBinding).quickBet
                    // The enhanced odds icon, the odds and their separator follow
                    // isEnhancedOutcome, while the plain odds separator shows in the opposite
                    // case.
                    jalvedorBindingBoostOdd.enhancedOddsIcon.visibility = if (state.isEnhancedOutcome) View.VISIBLE else View.GONE
                    jalvedorBindingBoostOdd.enhancedOdds.visibility = if (state.isEnhancedOutcome) View.VISIBLE else View.GONE
                    jalvedorBindingBoostOdd.enhancedBetOddSeparator.visibility = if (state.isEnhancedOutcome) View.VISIBLE else View.GONE
                    jalvedorBindingBoostOdd.quickBetOddSeparator.visibility = if (!state.isEnhancedOutcome) View.VISIBLE else View.GONE

                    jalvedorBindingBoostOdd.quickBetInPlay.visibility = if (!state.inRunning) View.GONE else View.VISIBLE
                    // Quick stakes and payout limits are both hidden for a SyreVik bet.
                    jalvedorBindingBoostOdd.quickStakes.visibility = if (state.isSyreVikBet) View.GONE else View.VISIBLE
                    jalvedorBindingBoostOdd.payoutLimits.visibility = if (state.isSyreVikBet) View.GONE else View.VISIBLE

                    val legs = OutcomeLegsMapper.map(state.outcomeLegs)
                    val legsBinding = (self.getBinding() as MiniJalvedorBinding).quickBet.outcomeLegsList

                    val legsAdapter = self.outcomeLegsAdapter

                    legsBinding.root.apply {
                        // An empty legs list hides the container without updating the adapter, so
                        // the adapter keeps its previous list.
                        if (legs.isEmpty()) {
                            ViewVisibility.hide(this)
                        } else {
                            ViewVisibility.show(this)
                            // A copy of the mapped legs is submitted rather than the mapped list
                            // itself.
                            legsAdapter.submitList(legs.toList())
                        }
                    }

                    jalvedorBinding.bonusFunds.checkbox.isChecked = state.bonusFundChecked
                    jalvedorBinding.jalvedorEachWayBet.isActivated = state.isEachWayChecked

                    val isSpAllowed = state.isSpAllowed
                    // A null display value is converted as an empty string.
                    val price = self.oddConverter.convert(state.price.displayValue ?: "")
                    val binding = (self.getBinding() as MiniJalvedorBinding).quickBet
                    binding.priceSpinner.apply {
                        // The spinner offers either the converted price alone or the price plus
                        // the SP label. Because these are held in a set, a price equal to the SP
                        // label collapses to a single entry.
                        val spinnerValues: Set<String> = if (!isSpAllowed) setOf(price) else setOf(
                            price, self.getString(R.string.quick_bet_sp)
                        )
                        val selectedOdd = state.selectedOdd
                        val isBoostAvailable = state.isEnhancedOutcome

                        // The spinner is enabled only when SP is allowed and two distinct entries
                        // exist.
                        isEnabled = isSpAllowed && spinnerValues.size > 1

                        // When a boost is available, every entry is struck through and coloured
                        // with the boosted price colour, whatever the entry count. Otherwise the
                        // layout depends on whether there is one entry or two.
                        val adapter = if (isBoostAvailable) {
                            ArrayAdapter(
                                self.requireContext(),
                                R.layout.quick_bet_boosted_price_item,
                                spinnerValues.map { value ->
                                    val spannableString = SpannableString(value)
                                    spannableString.setSpan(StrikethroughSpan(), 0, value.length, 0)
                                    spannableString.setSpan(
                                        ForegroundColorSpan(ColorResolver.getColor(self.requireContext(), R.color.quick_bet_boosted_price_text)),
                                        0,
                                        value.length,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    spannableString
                                }.toTypedArray()
                            )
                        } else if (spinnerValues.size == 1) {
                            ArrayAdapter(
                                self.requireContext(),
                                R.layout.quick_bet_single_price_item,
                                spinnerValues.toTypedArray()
                            )
                        } else {
                            ArrayAdapter(
                                self.requireContext(),
                                R.layout.quick_bet_price_item,
                                spinnerValues.toTypedArray()
                            )
                        }
                        adapter.setDropDownViewResource(R.layout.quick_bet_price_dropdown_item)
                        this.adapter = adapter

                        // Index 1 is the SP entry, because setOf keeps insertion order with the
                        // price first. It is selected only when the spinner is enabled and SP is
                        // the chosen odd.
                        if (isEnabled && "SP" == selectedOdd) {
                            setSelection(1)
                        }
                        // The selection listener is attached after the adapter and selection are
                        // set. It receives the quick bet binding and the fragment.
                        onItemSelectedListener = SpinnerSelectionListener(binding, self)
                    }

                    // A price change takes precedence over an enhanced outcome when choosing the
                    // separator colour.
                    jalvedorBinding.quickBetOddSeparator.setBackgroundColor(
                        ColorResolver.getColor(
                            self.requireContext(),
                            when {
                                state.isPriceChanged -> R.color.quick_bet_odd_separator_price_changed
                                state.isEnhancedOutcome -> R.color.quick_bet_odd_separator_enhanced
                                else -> R.color.quick_bet_odd_separator
                            }
                        )
                    )

                    if (state.isEnhancedOutcome) {
                        // The enhanced odds text and its separator colour are updated only for an
                        // enhanced outcome. In this block, the colour is either the price-changed
                        // or the enhanced colour.
                        jalvedorBinding.enhancedOdds.text = OddConverter.convert(state.enhancedOutcome)
                        jalvedorBinding.enhancedBetOddSeparator.setBackgroundColor(
                            ColorResolver.getColor(
                                self.requireContext(),
                                when {
                                    state.isPriceChanged -> R.color.quick_bet_odd_separator_price_changed
                                    state.isEnhancedOutcome -> R.color.quick_bet_odd_separator_enhanced
                                    else -> R.color.quick_bet_odd_separator
                                }
                            )
                        )
                    }

                    // Any nonzero error code hides the progress indicator, whichever warning is
                    // shown next.
                    if (state.errorCode != 0) {
                        self.showProgress(false)
                    }

                    val binding2 = (self.getBinding() as MiniJalvedorBinding).quickBet
                    // Only the first matching case applies. For example, a state with both a
                    // missing amount and an error message shows only the insufficient funds
                    // dialog.
                    when {
                        state.missingAmount > 0.0 -> {
                            val isBonusChecked = state.bonusFundChecked
                            val missingAmount = state.missingAmount.toString()

                            val existingDialog = self.parentFragmentManager
                                .findFragmentByTag("insufficient_funds_dialog_tag")
                            // The dialog is created only when no fragment with this tag is
                            // attached. This prevents repeated states from stacking copies.
                            if ((existingDialog as? DialogFragment) == null) {
                                // The message text depends on whether bonus funds are checked. The
                                // button opens the quick deposit with the missing amount passed as
                                // text.
                                val textId = self.getString(if (isBonusChecked) R.string.quick_bet_insufficient_funds_bonus_message else R.string.quick_bet_insufficient_funds_message)
                                val buttonTitleId = self.getString(R.string.quick_bet_insufficient_funds_deposit)
                                val titleId = self.getString(2132083307)

                                val fragment = BVDialogFragment.createDialog(
                                    BVDialogFragment.DialogData(
                                        titleId,
                                        textId,
                                        buttonTitleId,
                                        null,
                                        BVDialogFragment.DialogType.WARNING,
                                        true
                                    ),
                                    { self.showQuickDepositDialog(missingAmount) }
                                ) as DialogFragment
                                if (!fragment.isAdded) {
                                    fragment.show(self.parentFragmentManager, "insufficient_funds_dialog_tag")
                                }
                            }
                        }
                        state.errorMessage.isNotEmpty() -> {
                            self.setWarningType(state.errorType)
                            self.showWarning(state.errorMessage)
                        }
                        state.hasError -> {
                            self.setWarningType(state.errorType)
                            // Here errorCode is used directly as a string resource id.
                            self.showWarning(self.getString(state.errorCode))
                        }
                        state.isPriceChanged && state.isLineChanged -> {
                            self.setWarningType(ErrorLevel.WARNING)
                            val priceLineChangeText = self.getString(R.string.quick_bet_price_and_line_changed)
                            self.showWarning(priceLineChangeText)
                        }
                        state.isPriceChanged -> {
                            self.setWarningType(ErrorLevel.WARNING)
                            self.showWarning(self.getString(R.string.quick_bet_price_changed))
                        }
                        state.isLineChanged -> {
                            self.setWarningType(ErrorLevel.WARNING)
                            self.showWarning(self.getString(R.string.quick_bet_line_changed))
                        }
                        state.isBetSuspended -> {
                            self.setWarningType(ErrorLevel.WARNING)
                            self.showWarning(self.getString(R.string.quick_bet_suspended))
                        }
                        state.isBetNotAvailable -> {
                            self.setWarningType(ErrorLevel.WARNING)
                            self.showWarning(self.getString(R.string.quick_bet_not_available))
                        }
                        // A bet that cannot be placed hides progress and shows the warning without
                        // setting a warning type, so the type from an earlier state stays in
                        // effect.
                        !state.canPlaceBet -> {
                            self.showProgress(false)
                            self.showWarning(self.getString(R.string.quick_bet_cannot_place))
                        }
                        else -> {
                            if (!(state.isPriceChanged && state.isBetSuspended)) {
                                // When no condition above applies, the warning row is hidden.
                                binding2.quickBetWarning.visibility = View.GONE
                            }
                        }
                    }

                    if (state.reOfferedStake.isNotEmpty()) {
                        // Only the first value of the re-offered stake map is used.
                        val amountStakeDivided = state.reOfferedStake.values.first().toDouble()

                        val eachWay = (self.getBinding() as MiniJalvedorBinding).quickBet.jalvedorEachWayBet.isActivated
                        val stakeToReplace = StakeChangeEvent(amountStakeDivided, eachWay)

                        val presenter = self.getPresenter()
                        // The re-offered stake is written to the data provider for the current
                        // bet, using the each-way switch's current activation. Only then is
                        // StakeReofferEvent emitted.
                        JalvedorDataProvider.updateStake(
                            presenter.jalvedorManager.dataProvider,
                            presenter.currentBet.id,
                            amountStakeDivided,
                            eachWay
                        )

                        actions.onNext(StakeReofferEvent(amountStakeDivided))
                    }

                    val taxDeductionDeclarationGroup = jalvedorBinding.taxInfo.taxInfoContainer
                    // The tax container follows taxDeductionApplied. The message is rebuilt only
                    // while the deduction is applied, from the percent and the sum formatted in
                    // the session currency.
                    taxDeductionDeclarationGroup.visibility = if (state.taxDeductionApplied) View.VISIBLE else View.GONE

                    if (state.taxDeductionApplied) {
                        val formattedSum = CurrencyFormatter.format(
                            state.taxDeductionSum,
                            self.accountManager.getCurrentSession().account.currencyCode
                        )
                        val taxDeductionDeclarationMessage =
                            self.getString(R.string.quick_bet_tax_deduction, state.taxDeductionPercent, formattedSum)
                        (self.getBinding() as MiniJalvedorBinding).quickBet.taxInfo.taxInfoMessage.text =
                            taxDeductionDeclarationMessage
                    }

                    // Price change acceptance is handed to the fragment here, while line change
                    // acceptance is set directly on the switch below.
                    self.setPriceChangeAccepted(state.isPriceChangeAccepted)

                    val isLineChangeAccepted = state.isLineChangeAccepted
                    val binding3 = (self.getBinding() as MiniJalvedorBinding).quickBet

                    binding3.acceptLineChange.acceptSwitch.apply {
                        // Detach the listener so that setting the state does not fire it
                        setOnCheckedChangeListener(null)
                        isChecked = isLineChangeAccepted
                        setOnCheckedChangeListener(self.lineChangeListener)
                    }
                }
                return Unit
            }
            6 -> {

                val index = args as Int
                // Returns the group at the index. An index outside the list throws
                // IndexOutOfBoundsException.
                val list = target as ArrayList<EventLevelCouponGroupModel>
                return list[index]
            }
            7 -> {

                val self = target as JalvedorPresenter
                val action = args as JalvedorAction

                // Logs a fixed message for every action it receives.
                self.logger.log("selectedOddChanged")
                return Unit
            }
            8 -> {

                val stakeLimitsAdvisory = args as Unit

                val self = target as BreachedStakeObbeVikDialogFragment
                // Dismisses the breached-stake dialog when the Unit argument arrives.
                self.dismiss()
                return Unit
            }
            9 -> {

                val self = target as BVDialogFragment

                // Passes the dialog and the argument to the static handler and returns its result.
                return BVDialogFragment.onDialogAction(self, args as DialogFragment)
            }
            10 -> {

                val event = args as GPayEvent
                // Reads the quick deposit dialog's presenter state for the three deposit events
                // below.
                val presenter = (target as QuickDepositDialog).presenter
                val state = presenter.state

                when (event) {
                    is GPayEvent.AmountChanged -> {
                        val amount = event.amount
                        // A compare-and-set loop: if another update lands between the read and the
                        // write, it reads the newer state and recomputes it with the new amount.
                        while (true) {
                            val current = state.value
                            if (state.compareAndSet(current, presenter.withAmount(amount, current))) break
                        }
                    }
                    is GPayEvent.AmountAdded -> {
                        // The sum is computed once, from the amount read before the loop. A retry
                        // recomputes only the state built around that sum.
                        val amount = DepositAmountFormatter.add(state.value.amount, event.amount)
                        while (true) {
                            val current = state.value
                            if (state.compareAndSet(current, presenter.withAmount(amount, current))) break
                        }
                    }
                    is GPayEvent.ButtonClick -> {
                        // On a button click, the current amount is converted to request form,
                        // turned into a payment request, and handed to the view to start the
                        // request.
                        val amount = DepositAmountFormatter.toRequestAmount(state.value.amount)
                        val request = presenter.paymentRequestFactory.create(amount)
                        (presenter.view as QuickDepositView).makeGPayRequest(request)
                    }
                }
                return Unit
            }
            11 -> {
                val scoreModel = args as SoFarScore
                val self = target as PlacedBetsViewModel

                // Each score replaces the current value with a new ScoreState built from the
                // score's fields.
                self.scoreUpdates.value = ScoreState(
                    scoreModel.eventId,
                    scoreModel.outcomeId,
                    scoreModel.legHash,
                    scoreModel.scoreInfo,
                    scoreModel.scoreCurrent,
                    scoreModel.scoreTarget,
                    scoreModel.scoreResult,
                )
                return Unit
            }
            12 -> {
                val tick = args as Long
                val self = target as CasinoGamePresenter

                // The counter is incremented before it is shown, so the first tick shows 1.
                val time = ++self.elapsedSeconds

                self.view.showElapsedTime(time)
                return Unit
            }
            13 -> {
                // A null query does nothing and just returns Unit.
                val q = args as String?
                if (q != null) {
                    val self = target as CasinoSearchFragment2
                    val model = self.getViewModel()
                    val query = q.trim()
                    // A trimmed query shorter than three characters clears results, hides both the
                    // results and the no-results views, and resets the offset to 0. For example, "
                    // ab " trims to "ab", which is length 2, so the search is reset.
                    if (query.length < 3) {
                        model.searchResults.postValue(emptyList())
                        model.resetSearch()
                        model.noResultsVisible.postValue(false)
                        model.resultsVisible.postValue(false)
                        model.resultsOffset = 0
                    } else {
                        // The log entry records the untrimmed query, but the search runs on the
                        // trimmed one.
                        DebugLogger.log(SearchType.CASINO.toString(), q)
                        // Loading is set to true right away, before the search coroutine starts in
                        // the view model's scope.
                        model.loading.value = true
                        model.viewModelScope.launch {
                            model.search(query)
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Any id not matched above lands here and sets the view model's refreshing flag to
                // true.
                val self = target as ProfitAndLossViewModel

                self.isRefreshing.value = true
                return Unit
            }
        }
    }
}
