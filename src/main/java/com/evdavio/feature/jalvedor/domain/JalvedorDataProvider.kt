package com.evdavio.feature.jalvedor.domain

import app.betslipstate.JalvedorRefreshState
import app.jalvedor.BetUpdater
import com.evdavio.feature.jalvedor.domain.data.models.Bet
import com.evdavio.feature.jalvedor.domain.data.models.SyreVikBet
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.observers.DisposableSingleObserver
import logging.AppLogger
import com.evdavio.feature.jalvedor.domain.data.models.MultipleBet
import com.evdavio.feature.jalvedor.domain.data.models.SingleBet
import com.evdavio.feature.jalvedor.domain.usecases.GetMultiplicationFactorUseCase
import com.evdavio.feature.jalvedor.domain.usecases.TrackBetInteractor
import com.evdavio.commons.domain.state.AppState
import com.evdavio.core.bus.Bus
import com.evdavio.pgate.data.services.PushGatewayOutcomes
import com.evdavio.core.api.push.BasePushGatewayTopicModelListener.BasePushGatewayTopicModelListenerCallback
import com.evdavio.feature.jalvedor.domain.data.models.OddsPrice
import com.evdavio.pgate.data.models.PushGatewayOutcomeModel
import io.reactivex.android.schedulers.AndroidSchedulers
import app.jalvedor.PlaceBetUseCase
import app.jalvedor.PlaceSyreVikBetUseCase
import app.jalvedor.RefreshBetsUseCase
import app.jalvedor.RefreshSyreVikUseCase
import betslipdomain.JalvedorAcceptLineChangesUseCase
import betslipdomain.JalvedorAcceptPriceChangesUseCase
import betslipdomain.JalvedorInfoUseCase
import betslipdomain.JalvedorRecoveryUseCase
import bottombar.UpdateBetslipTooltipMessage
import bottombar.domain.UpdateJalvedorBetsCount
import io.reactivex.Scheduler
import app.jalvedor.messages.CalrinexOutcomeEvent
import com.evdavio.feature.jalvedor.domain.usecases.PlaceBetException
import com.evdavio.feature.jalvedor.domain.usecases.PlaceBetTimeoutException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

/**
 * Holds the betslip's bets: the singles by outcome id ([selections]) and the multiples built over
 * them by type key ([combinations]). The presenters and calculators of the betslip share one.
 */
class JalvedorDataProvider() {

    /**
     * The betslip DI's form (its data-provider factory): of its parts, the multiplication-factor and
     * place-bet use cases and the bets count are kept, and it hears the outcomes picked on [bus].
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        appState: AppState, ioScheduler: Scheduler, bus: Bus, refreshBets: RefreshBetsUseCase,
        refreshSyreVik: RefreshSyreVikUseCase, placeBet: PlaceBetUseCase, placeSyreVikBet: PlaceSyreVikBetUseCase,
        getMultiplicationFactor: GetMultiplicationFactorUseCase, trackBet: TrackBetInteractor,
        outcomes: PushGatewayOutcomes, updateBetsCount: UpdateJalvedorBetsCount, updateTooltip: UpdateBetslipTooltipMessage,
        recovery: JalvedorRecoveryUseCase, info: JalvedorInfoUseCase,
        acceptPriceChanges: JalvedorAcceptPriceChangesUseCase, acceptLineChanges: JalvedorAcceptLineChangesUseCase,
    ) : this() {
        this.getMultiplicationFactor = getMultiplicationFactor
        this.placeBet = placeBet
        this.updateBetsCount = updateBetsCount
        this.outcomes = outcomes
        bus.register(this)
    }

    val selections = LinkedHashMap<Long, SingleBet>()
    val combinations = LinkedHashMap<String, MultipleBet>()

    /** Set by the betslip's DI (its data-provider factory passes the use case). */
    lateinit var getMultiplicationFactor: GetMultiplicationFactorUseCase

    /** Hears the place button's title change as the multiples' odds change. */
    lateinit var buttonTitleListener: ButtonTitleListener

    fun interface ButtonTitleListener {
        fun onTitleChanged(title: String)
    }

    /** Where a refresh of the betslip's data stands; null before the first. */
    var refreshState: JalvedorRefreshState? = null
        private set

    fun refresh(state: JalvedorRefreshState) {
        refreshState = state
    }

    /** Whether the bets' stakes are paid from the bonus balance, as the last update said. */
    var useBonusFunds = false

    /** Runs the updates of bets whose stake or each way changed. */
    val betUpdater = BetUpdater()

    /** The singles, in the order they were added. */
    fun singleBets(): List<SingleBet> = selections.values.toList()

    fun getSingleBets(): List<SingleBet> = singleBets()

    /** The multiples, in the order they were added. */
    fun getMultipleBets(): List<MultipleBet> = combinations.values.toList()

    private val placeRequests = PublishSubject.create<List<Bet>>()

    /** The bets asked to be placed: the singles, then the multiples, once per [placeBets]. */
    val betsToPlace: Observable<List<Bet>> = placeRequests.hide()

    /** Places the bets with the server; the betslip's DI sets it. */
    var placeBet: PlaceBetUseCase? = null

    /** The number of bets, which the betslip's tray and the bottom bar read; set on each change of the bets. */
    var updateBetsCount = UpdateJalvedorBetsCount()

    fun betsChanged() {
        outcomes?.let { outcomes ->
            (selections.keys - priced).forEach { outcomes.subscribeOutcome(priceListener, it) }
            (priced - selections.keys).forEach { outcomes.unSubscribeOutcome(priceListener, it) }
        }
        priced.clear()
        priced += selections.keys
        updateBetsCount(selections.size)
    }

    /** The push gateway's outcome prices, which the betslip's DI hands in: each single hears its outcome's. */
    private var outcomes: PushGatewayOutcomes? = null
    private val priced = HashSet<Long>()

    /** Each pushed price that changed a single's, once the single took it (marked [SingleBet.changed]), on the main thread. */
    val priceChanges: PublishSubject<SingleBet> = PublishSubject.create()

    private val priceListener = object : BasePushGatewayTopicModelListenerCallback<PushGatewayOutcomeModel> {
        override fun onNextModel(topic: String, model: PushGatewayOutcomeModel) {
            AndroidSchedulers.mainThread().scheduleDirect {
                val bet = selections[model.outcomeId] ?: return@scheduleDirect
                val price = OddsPrice(model.decimalPrice, model.formattedPrice)
                if (bet.outcome.price == price) return@scheduleDirect
                bet.outcome = bet.outcome.copy(price = price)
                bet.changed = true
                priceChanges.onNext(bet)
            }
        }
    }

    /** Where the last selection was picked (its screen's name, e.g. "InPlayOverview"): the placement's source. */
    var placeBetRequestSource = ""

    /** The bets the server took last: what the bets-placed sheet lists. */
    var lastPlaced: List<Bet> = emptyList()

    /** Each placement's end: true when the server took the bets (the betslip is then emptied). */
    val placements: PublishSubject<Boolean> = PublishSubject.create()

    private val scope by lazy { MainScope() }

    /**
     * Asks for the bets to be placed ([betsToPlace]) and sends them to the server. No first-commit
     * code gives a plain betslip an id, so it goes as betslip 0.
     */
    fun placeBets() {
        val bets = getSingleBets() + getMultipleBets()
        placeRequests.onNext(bets)
        val useCase = placeBet ?: return
        val params = PlaceBetUseCase.PlaceBetParams(0, getSingleBets(), getMultipleBets(), placeBetRequestSource, false)
        scope.launch {
            val taken = try {
                useCase.placeBet(params).isSuccessful
            } catch (e: PlaceBetException) {
                false
            } catch (e: PlaceBetTimeoutException) {
                false
            }
            if (taken) {
                lastPlaced = bets
                clear()
            }
            placements.onNext(taken)
        }
    }

    /** An outcome picked on a sports screen, as the bet on it (a [SingleBet]), joins the singles. */
    @Subscribe
    fun onOutcomePicked(event: CalrinexOutcomeEvent) {
        val bet = event.outcome as? SingleBet ?: return
        selections[bet.outcome.id] = bet
        placeBetRequestSource = event.eventProperty
        betsChanged()
    }

    /** Forgets where the last refresh stood; the bets stay. */
    fun resetState() {
        refreshState = null
    }

    /** A lucky-dip bet is updated on its own: it takes its place among the singles with the bonus choice. */
    fun updateSyreVikBet(bet: SyreVikBet, useBonusFunds: Boolean) {
        selections[bet.outcome.id] = bet
        this.useBonusFunds = useBonusFunds
        betsChanged()
    }

    /** Takes an update's bets into the betslip; [fromQuickBet] marks one the quick betslip asked for. */
    inner class BetUpdateObserver(val fromQuickBet: Boolean) : DisposableSingleObserver<BetUpdater.Request>() {
        override fun onSuccess(request: BetUpdater.Request) {
            request.singles.forEach { selections[it.outcome.id] = it }
            request.multiples.forEach { combinations[it.key] = it }
            useBonusFunds = request.useBonusFunds
        }

        override fun onError(e: Throwable) = AppLogger.e(e)
    }

    /** Empties the betslip: every single and every multiple goes. */
    fun clear() {
        selections.clear()
        combinations.clear()
        betsChanged()
    }

    companion object {
        /** Gives the single on outcome [id] a new [stake] and each-way choice; no single on it: nothing. */
        @JvmStatic
        fun updateStake(provider: JalvedorDataProvider, id: Long, stake: Double, eachWay: Boolean) {
            provider.selections[id]?.let {
                it.stake = stake
                it.eachWay = eachWay
            }
        }
    }
}
