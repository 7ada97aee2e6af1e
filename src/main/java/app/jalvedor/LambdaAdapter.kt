/*
 * Implements several callback interfaces on one class, and every method casts the captured target
 * to the type it needs. parse reads a channel_id from a successful response body and builds a
 * result object from it. The one-argument apply either turns a SyreVik bet response into a betslip
 * state, replaces market or featured-bet outcomes with mapped ones, or hands the value to a
 * function. transform sets up an event stream for a presenter or a view model, evaluate computes
 * an inverse transfer curve, and the two-argument apply picks a combiner. Each cast is unchecked,
 * so calling a method that doesn't match the target's type raises ClassCastException.
 */
package app.jalvedor

import betslipstate.JalvedorState
import callbacks.BiMapper
import callbacks.Mapper
import casinoactions.CasinoActionHandler
import colorspace.CurveFunction
import colorspace.TransferCurve
import com.appsflyer.internal.AFb1rSDK
import com.appsflyer.internal.AFd1cSDK
import com.evdavio.apiclient.data.models.jalvedor.syrevik.SyreVikBetResponseModel
import com.evdavio.apiclient.data.models.sports.MarketsByEventModel
import com.evdavio.apiclient.data.models.widget.FeaturedBets
import com.evdavio.apiclient.data.models.widget.SyreVikOutcome
import com.evdavio.apiclient.data.models.widget.WidgetBaseModel
import com.evdavio.feature.jalvedor.domain.usecases.PlaceSyreVikBetException
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeViewModel
import com.evdavio.feature.obrevo.ui.viewmodels.ObreVoCombiner
import com.braintreepayments.api.DropInActivity
import com.urbanairship.json.JsonException
import eventmapping.EventMapper
import function.UnaryFunction
import http.ResponseBodyParser
import inplay.InPlayRepository
import json.JsonArrayNode
import json.JsonNode
import json.JsonObjectNode
import mapping.ResponseMapper
import network.StatusCodes
import presentation.EventFunctionAdapter
import presentation.PresenterEventHandler
import reactive.EventStream
import reactive.StreamTransformer
import rxconsumer.ConsumerAdapter
import rxfunction.FlatMapAdapter
import sportshome.SportsHomeCombiner
import widgets.FeaturedBetsRepository

// Each instance serves one of several callbacks; [arity] selects which one and [target] is its captured value.
class LambdaAdapter(@JvmField val target: Any?, @JvmField val arity: Int) :
    Mapper, StreamTransformer, CurveFunction, AFd1cSDK.AFa1zSDK, BiMapper, ResponseBodyParser {

    /**
     * Only a status that StatusCodes.isSuccess accepts yields a result, and any other status
     * returns null without reading the body. On success the body must parse to a JSON map that
     * contains channel_id, or JsonException is thrown.
     */
    @Throws(JsonException::class)
    override fun parse(status: Int, headers: LinkedHashMap<*, *>, body: String): Any? {
        val builder = target as com.urbanairship.config.b_2
        val response: com.urbanairship.channel.u_2?
        if (StatusCodes.isSuccess(status)) {
            val map = JsonNode.parse(body).requireMap()
            val value = map.get("channel_id")
                ?: throw JsonException("Missing required field: 'channel_id'", 0)
            val fieldType = String::class
            val channelId: String = when (fieldType) {
                String::class -> value.getString()
                Boolean::class -> value.getBoolean(false) as String
                Long::class -> value.getLong(0L) as String
                ULong::class -> value.getLong(0L).toULong() as String
                Double::class -> value.getDouble() as String
                Float::class -> value.getFloat() as String
                java.lang.Integer::class -> value.getInt(0) as String
                UInt::class -> value.getInt(0).toUInt() as String
                JsonArrayNode::class -> (value.getList()
                    ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")) as String
                JsonObjectNode::class -> (value.getMap()
                    ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")) as String
                JsonNode::class -> value as String
                else -> throw JsonException("Invalid type 'String' for field 'channel_id'", 0)
            }
            // When builder.a is null the path is not appended, but the response is still built
            // from channelId and builder.c().
            builder.a?.appendPath(channelId)
            response = com.urbanairship.channel.u_2(channelId, builder.c().toString())
        } else {
            response = null
        }
        return response
    }

    @Throws(PlaceSyreVikBetException::class)
    override fun apply(value: Any): Any? {
        // Arity 0 converts a SyreVik bet response; 1, 5, 10, 11 and 14 pass the value to the
        // target function; 13 remaps market outcomes; any other arity treats the value as a
        // featured-bets widget.
        return when (arity) {
            0 -> {
                val response = value as SyreVikBetResponseModel
                val status = response.status
                val context = target as SyreVikBetUseCase.SyreVikBetContext
                // A response counts as a success only when its status is null or successful and
                // its error code and error message are both null or empty; otherwise the whole
                // response is thrown inside PlaceSyreVikBetException.
                if ((status == null || status.isSuccess) &&
                    response.result.errorCode.isNullOrEmpty() &&
                    response.result.errorMessage.isNullOrEmpty()
                ) {
                    val bet = context.beingPlaced
                    // A nonzero requestedOutcomeId takes precedence over the id; for example,
                    // requestedOutcomeId 0 and id 42 give 42. The same rule picks the matching
                    // single below.
                    val outcomeId = if (bet.requestedOutcomeId != 0L) bet.requestedOutcomeId else bet.id
                    val selection = response.result.jalvedor.selections.firstOrNull()
                    val singles = response.result.jalvedor.bets.singles
                    if (singles != null) {
                        val single = singles.firstOrNull {
                            outcomeId == (if (it.requestedOutcomeId != 0L) it.requestedOutcomeId else it.outcomeId)
                        }
                        if (single != null) {
                            bet.setBonusFunds(single.bonusFunds)
                            bet.setLineChanged(single.lineChanged)
                            bet.setLineExtraInfo(single.requestedLineExtraInfo)
                        }
                    }
                    // The selection is applied after the matching single, so its lineChanged and
                    // requestedLineExtraInfo overwrite the single's values when both are present.
                    if (selection != null) {
                        bet.setAcceptedPrice(selection.priceFormatted, selection.priceDecimal)
                        bet.setChanged(selection.priceChanged)
                        bet.setLineChanged(selection.lineChanged)
                        bet.setLineExtraInfo(selection.requestedLineExtraInfo)
                        bet.setEventDescription(selection.eventDescription)
                        bet.setMarketDescription(selection.marketDescription)
                        bet.setMeetingDescription(selection.meetingDescription)
                        bet.setOutcomeDescription(selection.outcomeDescription)
                        bet.setPeriodDescription(selection.periodDescription)
                    }
                    val state = JalvedorState(null)
                    val placedBet = context.beingPlaced
                    val isSyreVikOutcome = placedBet.outcome is SyreVikOutcome
                    state.jalvedorId = response.result.jalvedor.id
                    state.clientId = context.clientId
                    state.exceptionReported = true
                    state.isPlacingBet = true
                    state.singleBets = listOf(placedBet)
                    state.showBetReceipt = false
                    // This maps every entry of result.selections and keeps only the outcome
                    // description and the winner flag, unlike the single first selection taken
                    // from jalvedor.selections above.
                    state.syreVikSelections = response.result.selections.map {
                        com.evdavio.feature.jalvedor.domain.data.models.SyreVikSelection(it.outcomeDescription, it.isWinner)
                    }
                    return state
                }
                throw PlaceSyreVikBetException(response)
            }
            1 -> (target as ResponseMapper).invoke(value)
            5 -> (target as UnaryFunction).invoke(value)
            10 -> (target as UnaryFunction).invoke(value)
            11 -> (target as UnaryFunction).invoke(value)
            13 -> {
                val model = value as MarketsByEventModel
                // Markets from all events are flattened, with a null markets list counted as
                // empty. Each market's outcomes are then replaced in place by the repository's
                // mapped outcomes, so the returned map is the model's own map, now changed.
                val markets = model.marketsByEvent.values.flatMap { it.markets ?: emptyList() }
                for (market in markets) {
                    market.setOutcomes(market.outcomes.map { (target as InPlayRepository).outcomeMapper.map(it) }.toMutableList())
                }
                model.marketsByEvent
            }
            14 -> (target as UnaryFunction).invoke(value)
            else -> {
                // The widget payload must be FeaturedBets, or ClassCastException is raised. The
                // outcomes in every market of every event are replaced, and the same FeaturedBets
                // object is returned.
                val model = value as WidgetBaseModel
                val bets = model.result.payload as FeaturedBets
                for (event in bets.events) {
                    for (market in event.markets) {
                        market.setOutcomes(market.outcomes.map { (target as FeaturedBetsRepository).outcomeMapper.map(it) })
                    }
                }
                bets
            }
        }
    }

    /**
     * A null exception is ignored; any other exception is passed to e0 on the activity.
     */
    fun handleException(exception: Exception?) {
        val activity = target as DropInActivity
        if (exception != null) {
            activity.e0(exception)
        }
    }

    override fun transform(upstream: EventStream): EventStream {
        return when (arity) {
            // For the jalvedor presenter, the side effect runs on each event before it is
            // flat-mapped.
            2 -> {
                val handler = PresenterEventHandler(target as JalvedorPresenter, 7)
                val withSideEffect = upstream.doOnNext(ConsumerAdapter(handler, 1))
                val mapper = EventMapper(2)
                withSideEffect.flatMap(EventFunctionAdapter(mapper, 5))
            }
            else -> {
                // For any arity other than 2 there is no side effect: each event is flat-mapped
                // through a CasinoActionHandler built on the casino home view model.
                val handler = CasinoActionHandler(target as CasinoHomeViewModel, 7)
                upstream.flatMap(FlatMapAdapter(handler, 6))
            }
        }
    }

    // Inverse of the parametric transfer curve: power segment above e * d, linear segment below.
    override fun evaluate(x: Double): Double {
        val curve = target as TransferCurve
        val b = curve.b
        val e = curve.e
        val d = curve.d
        // Example with a=2, b=1, c=0, d=1, e=0.5, f=0, g=0: x=0.25 is below e*d=0.5 and gives
        // (0.25-0)/1=0.25, while x=0.81 gives (sqrt(0.81)-0)/1=0.9.
        return if (x >= e * d) (Math.pow(x - curve.f, 1.0 / curve.a) - curve.c) / b else (x - curve.g) / d
    }

    override fun onConfigurationChanged(flag: Boolean) {
        AFb1rSDK.b(target as AFb1rSDK, flag)
    }

    override fun apply(first: Any, second: Any): Any? {
        return when (arity) {
            // 6 selects ObreVoCombiner, and every other value selects SportsHomeCombiner.
            6 -> (target as ObreVoCombiner).invoke(first, second)
            else -> (target as SportsHomeCombiner).invoke(first, second)
        }
    }
}
