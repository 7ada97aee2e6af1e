// Stand-in for the app's REST server (not the real backend): a small HTTP server on 127.0.0.1
// that answers the endpoints the app's Retrofit services declare, keeping its state in memory and
// computing each answer from the request. The app reads its base URL from the system property
// named by BASE_URL_PROPERTY; tests and the start point it here with start(). It also serves the
// push gateway's socket at <base>/push-gateway (OkHttp's MockWebServer serves both).
package appserver

import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

class AppServer private constructor(private val server: MockWebServer) {

    private val json = ObjectMapper()

    /** Content texts by key code (the server's CMS). */
    val texts = ConcurrentHashMap<String, String>()

    /** Registrations in progress: id to the terms version the customer is offered. */
    val registrations = ConcurrentHashMap<String, String>()
    val takenPhoneNumbers: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val takenUsernames: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Saved betslips: id to the outcome ids they hold. */
    val betslips = ConcurrentHashMap<String, List<Long>>()

    /** Bets taken, by betslip id, as the app sent them. */
    val placedBets = ConcurrentHashMap<String, MutableList<Any?>>()

    /** Streams by event id, and the streams themselves by stream id. */
    val eventStreams = ConcurrentHashMap<Long, Stream>()
    val authorisedEvents: MutableSet<Long> = ConcurrentHashMap.newKeySet()

    /** Pending (cooling-off) limits by feature, and the limits in force. */
    val pendingLimits = ConcurrentHashMap<String, MutableList<Limit>>()
    val activeLimits = CopyOnWriteArrayList<Limit>()

    val portalCards = CopyOnWriteArrayList<Map<String, Any?>>()

    /** The time-out screen's content (TimeoutContent's fields; each option may add durationMs), the customer's password, and the period taken. */
    @Volatile var timeoutContent: Map<String, Any?>? = null
    @Volatile var accountPassword: String? = null
    @Volatile var timeoutPeriod: Long? = null
    val supportCards = CopyOnWriteArrayList<Map<String, Any?>>()
    /** The source-of-wealth form (SowGetResultModel's fields), and the answers taken (main by key, additional). */
    @Volatile var sowForm: Map<String, Any?>? = null
    val sowAnswers = CopyOnWriteArrayList<Map<*, *>>()

    /** The top navigation's tabs (NavigationItem's fields: id, label, cta; TopNavigationCategoryModel's: name, isActive, position, linkTarget), answered in position order. */
    val topNavigation = CopyOnWriteArrayList<Map<String, Any?>>()
    /** The bottom bar's items (BottomBarItem's fields: section, label), answered in their order. */
    val bottomBarItems = CopyOnWriteArrayList<Map<String, Any?>>()
    val questions = CopyOnWriteArrayList<String>()
    val questionnaireAnswers = CopyOnWriteArrayList<List<Boolean>>()

    /** Casino game ids that can be launched, and the call-back requests received. */
    val games: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    val callbackRequests = CopyOnWriteArrayList<Map<String, Any?>>()
    /** Identity-document check outcomes reported by the app (accountId, workflowExecutionId, success, errorCode). */
    val identityChecks = CopyOnWriteArrayList<Map<*, *>>()

    /** The payment methods the cashier offers, and the payment configuration last saved (method and amount). */
    val paymentMethods: MutableSet<String> = ConcurrentHashMap.newKeySet()
    @Volatile var paymentConfiguration: Pair<String, java.math.BigDecimal>? = null
    /** The cashier's transactions by id, each with its status (e.g. "APPROVED"), as a payment provider left them. */
    val cashierTransactions = ConcurrentHashMap<String, String>()

    /** The casino lobby's components (rows of games and banners) by category, and the player's favourite game ids. */
    val categoryComponents = ConcurrentHashMap<String, List<Map<String, Any?>>>()
    val favouriteGames: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    /** Each casino lobby's game categories (name and url, in order) by the lobby's type. */
    val lobbyCategories = ConcurrentHashMap<String, List<Map<String, String>>>()
    /** Each casino lobby's game suppliers (its filters' options) by the lobby's type. */
    val lobbySuppliers = ConcurrentHashMap<String, List<String>>()

    /** The latest build of each app (by application id) and the oldest version code still allowed to run. */
    val releases = ConcurrentHashMap<String, Release>()

    /** The customer's offers (the Offer model's fields) and the title the list shows them under. */
    val offers = CopyOnWriteArrayList<MutableMap<String, Any?>>()
    @Volatile var offersTitle = ""

    /** The banners' image urls by the place in the app that shows them (its location key, e.g. a casino lobby). */
    val banners = ConcurrentHashMap<String, List<String>>()

    /** Bonus codes (upper case) to the offers each unlocks (the Offer model's fields). */
    val bonusCodes = ConcurrentHashMap<String, List<Map<String, Any?>>>()

    /** The refer-a-friend campaign (RafLaunch's fields but its referrals), the friends referred (Referral's fields, oldest first) and each one's rewards by id. */
    @Volatile var rafCampaign: Map<String, Any?>? = null
    val referrals = CopyOnWriteArrayList<Map<String, Any?>>()
    val referralDetails = ConcurrentHashMap<String, Map<String, Any?>>()

    /** The customer's payments and bets (my transactions), the periods they are summed over (days to label), and the currency. */
    val transactions = CopyOnWriteArrayList<Transaction>()
    val periods = linkedMapOf(1L to "Today", 7L to "Last 7 days", 30L to "Last 30 days")
    val transactionCategories = linkedMapOf("sports" to "Sports", "casino" to "Casino")
    @Volatile var currency = "GBP"
    /** The net deposit screen's FAQs (Faq's fields: question and answer). */
    val netDepositFaqs = CopyOnWriteArrayList<Map<String, String>>()

    /** The World Cup leaderboards: each board's rankings (RankingModel's fields, leader first) and the outcome ids it suggests. */
    val leaderboards = ConcurrentHashMap<String, List<Map<String, Any?>>>()
    val suggestedOutcomes = ConcurrentHashMap<String, List<Long>>()
    /** The bet builder's fixtures (FixtureModel's fields, startTime in epoch ms), answered soonest first five at a time. */
    val fixtures = CopyOnWriteArrayList<Map<String, Any?>>()
    private val fixturesPage = 5
    /** The player's crack-the-code zones by name (RENBELOR, RAFFLE): CtcResponse.Result's fields. */
    val ctcZones = ConcurrentHashMap<String, Map<String, Any?>>()

    /** My bets: the customer's bets (id, event, the cash-out value offered or null, the seconds an in-play cash-out waits), and the events' scores (home to away). */
    val myBets = CopyOnWriteArrayList<MyBet>()

    /** The customer's settings (the settings screen's Choice: email, sms, socialMedia, phone, oddsTypeId); null while it knows none. */
    @Volatile var accountSettings: Map<String, Any?>? = null
    /** The customer's authenticator set-up (key: the secret to copy, authenticatorUrl: the authenticator app's page); null while it offers none. */
    @Volatile var totpSetup: Map<String, Any?>? = null

    /** The customer's occupation and salary step (OccupationAndSalary's fields: required, editable); null until the server knows it. */
    @Volatile var occupationAndSalary: Map<String, Any?>? = null

    /** The occupations the identity check's list offers, searched by name a page at a time. */
    val occupations = CopyOnWriteArrayList<String>()
    /** The occupation-and-salary step's choices: its occupations (Occupation's fields: id, description) and salary bands (Salary's fields: id, startingSalary, endingSalary). */
    val occupationChoices = CopyOnWriteArrayList<Map<String, Any?>>()
    val salaryBands = CopyOnWriteArrayList<Map<String, Any?>>()

    /** The sports events a search finds by name, a page at a time. */
    val sportsEvents = CopyOnWriteArrayList<String>()
    val eventScores = ConcurrentHashMap<Long, Pair<String, String>>()

    /** Web login and sign-up: the identity the provider holds for each code it sends back (email, firstName, lastName, dateOfBirth, sex, countryIsoCode), and the state ids handed out, by state to "login" or "signup". */
    val oauthIdentities = ConcurrentHashMap<String, Map<String, Any?>>()
    val oauthStates = ConcurrentHashMap<String, String>()

    /** The Thunderbite promotion games: id to the page that plays it. */
    val thunderbiteGames = ConcurrentHashMap<String, String>()

    /**
     * Loss limits: the types offered (each with its periods), the screen's texts (LossLimitsScreen),
     * and the limits in force by type and period. Raising a limit in force waits [lossLimitCoolOffMs]
     * in pendingLimits["loss"].
     */
    val lossLimitTypes = CopyOnWriteArrayList<LossLimitType>()
    @Volatile var lossLimitsScreen = LossLimitsScreen("", "", "", null, "")
    val lossLimits = ConcurrentHashMap<Pair<String, String>, Double>()
    @Volatile var lossLimitCoolOffMs = 86_400_000L

    /** History reports by owner (sport, casino, banking): when each was asked for; it is ready [historyReportDelayMs] later. */
    val historyReports = ConcurrentHashMap<String, Long>()
    @Volatile var historyReportDelayMs = 0L

    private val sessions = AtomicLong()

    /** The customer's details (AccountDetailsPayloadModel's fields) and their bonus funds. */
    @Volatile var accountDetails: Map<String, Any?>? = null
    @Volatile var promotionalBalance = java.math.BigDecimal.ZERO
    /** The stake amounts offered to each customer by id; one the server does not know (the signed-out one) is offered none. */
    val personalStakes = ConcurrentHashMap<String, List<Double>>()

    /** The footer (FooterContent's fields): pages (title, url), partners (imageUrl, url), sponsors (icon, imageUrl, url, ratio) and linkedText. */
    @Volatile var footer: Map<String, Any?> =
        mapOf("pages" to emptyList<Any>(), "partners" to emptyList<Any>(), "sponsors" to emptyList<Any>(), "linkedText" to "")

    class LossLimitType(val key: String, val label: String, val periods: List<LossLimitPeriod>)
    /** A period with [noLimit] takes no amount and lifts the type's limits. */
    class LossLimitPeriod(val key: String, val label: String, val min: Double?, val max: Double?, val noLimit: Boolean = false)
    class LossLimitsScreen(val title: String, val subtitle: String, val footer: String, val defaultLimit: Double?, val savedMessage: String)

    /** [title] names the bet, [odds] its total odds, [legs] its selections; [result] is OPEN until it is settled (CASHED_OUT on a cash-out). */
    class MyBet(val id: String, val eventId: Long, @Volatile var cashOutValue: java.math.BigDecimal?, val cashOutDelay: Int? = null,
        val title: String = "", val odds: String? = null, val legs: List<MyBetLeg> = emptyList()) {
        @Volatile var settled = false
        @Volatile var awaitingDelay = false
        @Volatile var result = "OPEN"
    }

    class MyBetLeg(val outcome: String, val market: String, val event: String)

    class Stream(val streamId: String, var status: String, val url: String, val provider: String, val mediaType: String)
    class Limit(val id: Long, val type: String, val period: String?, val amount: String?, val dueTime: Long)

    class Release(
        val versionCode: Int, val minSupportedVersionCode: Int, val url: String,
        val title: String? = null, val text: String? = null, val buttonLabel: String? = null, val minSdkVersion: Int? = null,
    )

    /** A payment (kind DEPOSIT or WITHDRAWAL: amount) or a bet (kind BET: stake amount, returns paid) at time (epoch ms). */
    class Transaction(val kind: String, val amount: java.math.BigDecimal, val time: Long,
                      val category: String? = null, val returns: java.math.BigDecimal = java.math.BigDecimal.ZERO)

    class Reply(val code: Int, val body: Any?)

    val baseUrl: String get() = "http://127.0.0.1:${server.port}/"

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/push-gateway") MockResponse().withWebSocketUpgrade(pushGateway) else handle(request)
        }
    }

    fun stop() = server.shutdown()

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val reply = try {
            val query = parseForm(url.encodedQuery)
            val bodyText = request.body.readUtf8()
            route(request.method!!, url.pathSegments, query, bodyText, request.getHeader("Content-Type").orEmpty())
        } catch (e: RuntimeException) {
            // A body or path the endpoint cannot read (missing field, wrong type, bad number).
            fail(400, e.message)
        }
        return MockResponse().setResponseCode(reply.code).setHeader("Content-Type", "application/json")
            .setBody(Buffer().write(json.writeValueAsBytes(reply.body)))
    }

    // Push gateway
    /** The push gateway's open sockets, each with the topics it is subscribed to. */
    private val pushSockets = ConcurrentHashMap<WebSocket, MutableSet<String>>()

    /** The topics that some socket is subscribed to now. */
    val pushTopics: Set<String> get() = pushSockets.values.flatten().toSet()

    /** Keeps a socket's topics as its `{"type":"subscribe"|"unsubscribe","topic":T}` frames say. */
    private val pushGateway = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = json.readValue(text, Map::class.java)
            val topics = pushSockets.getOrPut(webSocket) { ConcurrentHashMap.newKeySet() }
            val topic = frame["topic"] as String
            if (frame["type"] == "subscribe") topics.add(topic) else topics.remove(topic)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            pushSockets.remove(webSocket)
            webSocket.close(code, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            pushSockets.remove(webSocket)
        }
    }

    /** Sends `{"topic":T,"data":data}` on each subscribed topic T that [topic] matches (the customer's, whatever number the app knows them by). */
    private fun push(topic: String, data: Any?) {
        val matching = Regex(topic)
        for ((socket, topics) in pushSockets) topics.filter(matching::matches)
            .forEach { socket.send(json.writeValueAsString(mapOf("topic" to it, "data" to data))) }
    }

    /** Markets by id: the event, market type, period and line (mbl distance) they price, and their outcomes' prices (fractional; "" is SP). */
    class Market(val id: Long, val eventId: Long, val typeId: Long, val periodId: Long, val line: Long, val prices: MutableMap<Long, String>)
    val markets = ConcurrentHashMap<Long, Market>()

    /** Sets a market: its line's topic gets all its prices, and each outcome's topic its own. */
    fun setMarket(market: Market) {
        markets[market.id] = market
        pushPrices(market, market.prices.keys)
    }

    /** Sets an outcome's price in the market that holds it. */
    fun setPrice(outcomeId: Long, price: String) {
        val market = markets.values.first { outcomeId in it.prices }
        market.prices[outcomeId] = price
        pushPrices(market, setOf(outcomeId))
    }

    private fun pushPrices(market: Market, changed: Set<Long>) {
        val outcomes = market.prices.map { (id, price) ->
            mapOf("oid" to id, "mid" to market.id, "pr" to price,
                "prd" to price.split('/').takeIf { it.size == 2 }?.let { 1 + it[0].toDouble() / it[1].toDouble() })
        }
        push("/events/${market.eventId}/market-types/${market.typeId}/periods/${market.periodId}/mbl-distance/${market.line}/brand/[^/]+", outcomes)
        outcomes.filter { it["oid"] in changed }.forEach { push("/outcome/${it["oid"]}", listOf(it)) }
    }

    /** Takes a new bet into my bets; the customer's bets topic is told. */
    fun addBet(bet: MyBet) {
        myBets += bet
        push("/account-bets/\\d+", mapOf("type" to "NEW", "betId" to bet.id))
    }

    /** Settles a bet (on its result, or cashed out); the customer's bets topic is told. */
    fun settleBet(bet: MyBet) {
        bet.settled = true
        push("/account-bets/\\d+", mapOf("type" to "SETTLED", "betId" to bet.id))
    }

    /** When the time-out in force ends (epoch ms); null with none. */
    @Volatile var timeoutEnds: Long? = null

    /** Starts a time-out of the period until [expirationDate]; the customer's time-out topic is told. */
    fun startTimeout(periodId: Long, expirationDate: Long) {
        timeoutPeriod = periodId
        timeoutEnds = expirationDate
        push("/user/[^/]+/time-out", mapOf("expirationDate" to expirationDate, "status" to "ACTIVE", "periodId" to periodId))
    }

    /** Ends the time-out in force; the customer's time-out topic is told. */
    fun endTimeout() {
        push("/user/[^/]+/time-out", mapOf("expirationDate" to timeoutEnds, "status" to "EXPIRED", "periodId" to timeoutPeriod))
        timeoutPeriod = null
        timeoutEnds = null
    }

    /** Sets an event's stream status; the event's stream topic is told. */
    fun setStreamStatus(eventId: Long, status: String) {
        val stream = eventStreams.getValue(eventId).also { it.status = status }
        push("/streaming/events/$eventId/status", mapOf("streamId" to stream.streamId, "status" to status))
    }

    /** Sets a leaderboard's rankings; the board's topic gets its first page. */
    fun setLeaderboard(board: String, rankings: List<Map<String, Any?>>) {
        leaderboards[board] = rankings
        push("/leader/${Regex.escape(board)}", mapOf("rankings" to rankings.take(LEADERBOARD_PAGE)))
    }

    /** Asks for an owner's history report; once it is ready ([historyReportDelayMs] later) the customer's report topic gets its link. */
    fun requestHistoryReport(owner: String) {
        historyReports[owner] = System.currentTimeMillis()
        java.util.concurrent.CompletableFuture.delayedExecutor(historyReportDelayMs, java.util.concurrent.TimeUnit.MILLISECONDS).execute {
            push("/file-reports/generation/user/[^/]+", mapOf("type" to owner.uppercase(), "reportDownloadUrl" to "${baseUrl}history/$owner/report/file"))
        }
    }

    /** Adds a limit that waits out its cooling-off; a deposit limit's pending topic is told. */
    fun addPendingLimit(feature: String, limit: Limit) {
        pendingLimits.getOrPut(feature) { CopyOnWriteArrayList() } += limit
        if (feature == "deposit") push("/c/ssndl-pending/account/[^/]+", depositLimitJson(limit, true))
    }

    /** A limit comes into force; a deposit limit's acceptances topic is told. */
    fun acceptLimit(feature: String, limit: Limit) {
        activeLimits.add(limit)
        if (feature == "deposit") push("/c/ssndl-acceptances/account/[^/]+", depositLimitJson(limit, false))
    }

    private fun depositLimitJson(limit: Limit, pending: Boolean) = mapOf("pending" to pending, "amount" to limit.amount?.toDouble(),
        "period" to listOfNotNull(limit.period?.let { "description" to it }).toMap())

    /** The crack-the-code eligibility of betslips by reference; the betslip's topic gets it with the texts under "CTC_". */
    val ctcEligibility = ConcurrentHashMap<String, String>()

    fun setCtcEligibility(reference: String, eligibility: String) {
        ctcEligibility[reference] = eligibility
        push("/c/ctc/jalvedor/${Regex.escape(reference)}/[^/]+", mapOf("eligibility" to eligibility, "descriptions" to texts.filterKeys { it.startsWith("CTC_") }))
    }

    /** Each event's scoreboard comments, oldest first; a new one goes to the board's comments topic. */
    val scoreboardComments = ConcurrentHashMap<Long, CopyOnWriteArrayList<String>>()

    fun addScoreboardComment(eventId: Long, comment: String) {
        scoreboardComments.getOrPut(eventId) { CopyOnWriteArrayList() } += comment
        push("/scoreboard/board/$eventId/comments(/[^/]+)?", mapOf("comment" to comment))
    }

    private fun route(method: String, p: List<String>, query: Map<String, String>, body: String, type: String): Reply {
        val form = if (type.startsWith("application/x-www-form-urlencoded")) parseForm(body) else emptyMap()
        val request: Map<*, *> = if (type.startsWith("application/json") && body.isNotBlank()) json.readValue(body, Map::class.java) else emptyMap<Any, Any>()
        return when {
            method == "GET" && p.size == 3 && p[0] == "account" && p[1] == "registration" -> registration(p[2], query)
            method == "GET" && p.size == 4 && p[0] == "account" && p[1] == "registration" && p[2] == "v2" -> registration(p[3], query)
            method == "GET" && p == listOf("account", "registration", "translations", "password") ->
                ok("translations" to textsUnder("javascript.account_form.", "account_form."))
            method == "POST" && p == listOf("account", "registration", "verify", "phone") ->
                verify(form["phoneNumber"], takenPhoneNumbers, Regex("\\+?[0-9]{7,15}"))
            method == "POST" && p == listOf("account", "registration", "verify", "username") ->
                verify(form["username"], takenUsernames, Regex("[A-Za-z0-9_]{4,20}"))
            method == "GET" && p.size == 4 && p[0] == "jalvedor" && p[1] == "translations" ->
                text("jalvedor.${p[2]}.${p[3]}")
            method == "POST" && p == listOf("jalvedor", "recover") -> recover(request)
            method == "POST" && p == listOf("jalvedor", "bets") -> placeBets(request)
            method == "POST" && p == listOf("jalvedor", "multiplication-factor") -> multiplicationFactor(request)
            method == "GET" && p == listOf("jalvedor", "info") -> text("jalvedor.info")
            method == "GET" && p.size == 4 && p[0] == "streaming" && p[1] == "events" -> streamInfo(p[2].toLong())
            method == "GET" && p.size == 3 && p[0] == "streaming" && p[1] == "streams" -> streamDetails(p[2])
            method == "GET" && p.size == 4 && p[0] == "account" && p[1] == "limits" && p[3] == "pending" ->
                ok("result" to pendingLimits[p[2]].orEmpty().map(::limitJson))
            method == "POST" && p.size == 5 && p[0] == "account" && p[1] == "limits" && p[4] == "confirm" -> confirmLimit(p[2], request)
            method == "GET" && p == listOf("account", "limits", "loss") -> Reply(200, lossLimitsJson())
            method == "POST" && p == listOf("account", "limits", "loss") -> saveLossLimit(request)
            method == "GET" && p == listOf("account", "safer-gambling", "portal") -> ok("cards" to portalCards)
            method == "GET" && p == listOf("account", "safer-gambling", "support") -> ok("cards" to supportCards)
            method == "GET" && p == listOf("account", "safer-gambling", "translations") -> ok("result" to textsUnder(""))
            method == "GET" && p == listOf("account", "safer-gambling", "questionnaire") -> questionnaire()
            method == "POST" && p == listOf("account", "safer-gambling", "questionnaire") -> answerQuestionnaire(request)
            method == "GET" && p.size == 4 && p[0] == "casino" && p[1] == "games" && p[3] == "launch" -> launch(p[2].toLong())
            method == "GET" && p.size == 4 && p[0] == "casino" && p[1] == "categories" && p[3] == "components" ->
                categoryComponents[p[2]]?.let { Reply(200, it) } ?: fail(404, "unknown category ${p[2]}")
            method == "GET" && p.size == 4 && p[0] == "casino" && p[1] == "categories" && p[3] == "games" ->
                casinoGames.filter { p[2] in it.categories }.takeIf { it.isNotEmpty() }
                    ?.let { found -> ok("result" to mapOf("games" to found.map(::gameJson), "totalCount" to found.size)) }
                    ?: fail(404, "unknown category ${p[2]}")
            method == "GET" && p == listOf("account", "safer-gambling", "time-out") ->
                timeoutContent?.let { Reply(200, it) } ?: fail(404, "no time-out content")
            method == "POST" && p == listOf("account", "safer-gambling", "time-out") -> takeTimeout(request)
            method == "GET" && p == listOf("account", "safer-gambling", "reality-check") ->
                ok("data" to mapOf("current" to realityCheckFrequency, "allowed" to realityCheckFrequencies.map { mapOf("id" to it.first, "text" to it.second) }))
            method == "POST" && p == listOf("account", "safer-gambling", "reality-check") -> setRealityCheck(request)
            method == "POST" && p == listOf("account", "password") -> changePassword(request)
            method == "GET" && p == listOf("account", "source-of-wealth") -> sowForm?.let { Reply(200, it) } ?: fail(404, "no source-of-wealth form")
            method == "POST" && p == listOf("account", "source-of-wealth") -> takeSow(request)
            method == "GET" && p == listOf("casino", "favourites") -> Reply(200, favouriteGames.sorted())
            // An unknown lobby is answered with a failed status block, as the server's other refusals.
            method == "GET" && p.size == 4 && p[0] == "casino" && p[1] == "lobbies" && p[3] == "categories" ->
                lobbyCategories[p[2]]?.let { ok("result" to mapOf("categories" to it, "suppliersOptions" to lobbySuppliers[p[2]].orEmpty())) }
                    ?: Reply(200, mapOf("status" to mapOf("success" to false, "extraInfo" to mapOf("NSLocalizedDescription" to "unknown lobby ${p[2]}"))))
            method == "POST" && p == listOf("casino", "favourites") -> switchFavourite(request)
            method == "POST" && p == listOf("contact-us", "callback") -> callback(request)
            method == "POST" && p == listOf("contact-us", "intercom", "callback") -> intercomCallback(form)
            method == "GET" && p == listOf("handshake") -> handshake(query)
            method == "POST" && p == listOf("cashier", "payment-configuration") -> paymentConfiguration(request)
            method == "POST" && p == listOf("cashier", "deposits") -> deposit()
            method == "POST" && p == listOf("cashier", "quick-deposits") -> quickDeposit(request)
            method == "GET" && p.size == 3 && p[0] == "cashier" && p[1] == "transactions" ->
                cashierTransactions[p[2]]?.let { Reply(200, mapOf("transactionId" to p[2], "status" to it)) } ?: fail(404, "unknown transaction ${p[2]}")
            method == "POST" && p == listOf("offers", "bonus-code") -> bonusCode(request)
            method == "GET" && p == listOf("offers") -> ok("title" to offersTitle, "offers" to offers)
            method == "GET" && p == listOf("offers", "banners") -> Reply(200, banners[query["location"]] ?: emptyList<String>())
            method == "POST" && p.size == 3 && p[0] == "offers" && p[2] == "opt-in" -> optIn(p[1])
            method == "GET" && p == listOf("raf", "launch") -> rafLaunch()
            method == "GET" && p.size == 4 && p[0] == "raf" && p[1] == "referrals" && p[3] == "details" ->
                referralDetails[p[2]]?.let { Reply(200, it) } ?: fail(404, "unknown referral ${p[2]}")
            method == "GET" && p.size == 3 && p[0] == "leaderboard" && p[2] == "rankings" ->
                leaderboards[p[1]]?.let { page(it, query["page"], "rankings") } ?: fail(404, "unknown board ${p[1]}")
            method == "GET" && p.size == 3 && p[0] == "leaderboard" && p[2] == "suggested-outcomes" ->
                suggestedOutcomes[p[1]]?.let { page(it, query["page"], "outcomeIds") } ?: fail(404, "unknown board ${p[1]}")
            method == "GET" && p == listOf("navigation", "top") -> Reply(200, topNavigation.sortedBy { it["position"] as Int })
            method == "GET" && p == listOf("navigation", "bottom") -> Reply(200, bottomBarItems)
            method == "GET" && p == listOf("evtavio", "bets", "open", "count") -> Reply(200, mapOf("count" to myBets.count { !it.settled }))
            method == "GET" && p == listOf("navigation", "sports") -> Reply(200, sportsNavigation)
            method == "GET" && p == listOf("sports", "home") ->
                sportsHome?.let { Reply(200, mapOf("componentBase" to mapOf("result" to it))) } ?: fail(404, "no sports home")
            method == "GET" && p == listOf("mytransactions", "net-deposit", "filters") -> transactionFilters(false)
            method == "GET" && p == listOf("mytransactions", "profit-and-loss", "filters") -> transactionFilters(true)
            method == "GET" && p == listOf("mytransactions", "net-deposit") -> netDeposit(query.getValue("filterId").toLong())
            method == "GET" && p == listOf("mytransactions", "profit-and-loss") ->
                profitAndLoss(query.getValue("categoryId"), query.getValue("filterId").toLong())
            method == "GET" && p == listOf("mytransactions", "export") -> Reply(200, mapOf("url" to baseUrl + "mytransactions/statement"))
            method == "GET" && p == listOf("mytransactions", "statement") -> Reply(200, transactions.sortedBy { it.time }.map {
                mapOf("kind" to it.kind, "amount" to it.amount.toPlainString(), "time" to it.time, "category" to it.category,
                    "returns" to it.returns.toPlainString())
            })
            method == "GET" && p == listOf("account", "kyc", "occupation-and-salary") -> ok("payload" to occupationAndSalary)
            method == "GET" && p == listOf("account", "kyc", "occupation-and-salary", "options") ->
                Reply(200, mapOf("occupations" to occupationChoices, "salaries" to salaryBands))
            method == "POST" && p == listOf("account", "kyc", "occupation-and-salary") -> saveOccupationAndSalary(request)
            method == "GET" && p == listOf("account", "settings") -> accountSettings?.let { ok("payload" to it) } ?: fail(404, "no settings")
            method == "POST" && p == listOf("account", "settings") -> saveSettings(request)
            method == "GET" && p == listOf("account", "two-factor", "totp") -> totpSetup?.let { ok("payload" to it) } ?: fail(404, "no authenticator set-up")
            method == "GET" && p == listOf("racefinder", "meetings") -> Reply(200, raceFinderMeetings.map { meeting ->
                mapOf("id" to meeting.id, "name" to meeting.name, "events" to meeting.races.map { mapOf("eventId" to it.eventId) }) })
            method == "GET" && p.size == 3 && p[0] == "racefinder" && p[1] == "races" ->
                raceFinderMeetings.flatMap { it.races }.firstOrNull { it.eventId == p[2].toLong() }?.let { Reply(200, raceJson(it)) } ?: fail(404, "no race ${p[2]}")
            method == "GET" && p == listOf("racefinder", "results") -> query["eventIds"].orEmpty().split(',').filter { it.isNotBlank() }.map { it.toLong() }.let { ids ->
                Reply(200, raceFinderMeetings.flatMap { it.races }.filter { it.eventId in ids }.map(::raceJson)) }
            method == "GET" && p == listOf("search", "sports") -> Reply(200, sportsEvents.filter { it.contains(query["query"].orEmpty(), ignoreCase = true) }
                .drop((query["page"]?.toInt() ?: 0) * SEARCH_PAGE).take(SEARCH_PAGE))
            method == "GET" && p == listOf("account", "kyc", "occupations") -> occupationsPage(query["query"].orEmpty(), query["page"]?.toInt() ?: 0)
            method == "POST" && p == listOf("account", "kyc", "identity-check") ->
                if (request["workflowExecutionId"] is String && request["success"] is Boolean) ok().also { identityChecks.add(request) } else fail(400, "invalid report")
            method == "GET" && p == listOf("evtavio", "bets", "open") -> betsPage(myBets.filter { !it.settled }, query["page"]?.toInt() ?: 0)
            method == "GET" && p == listOf("evtavio", "bets", "settled") -> betsPage(myBets.filter { it.settled }, query["page"]?.toInt() ?: 0)
            method == "GET" && p.size == 5 && p.take(4) == listOf("evtavio", "bets", "open", "events") ->
                betsPage(myBets.filter { !it.settled && it.eventId == p[4].toLong() }, 0, Int.MAX_VALUE)
            method == "POST" && p == listOf("evtavio", "bets") ->
                betsPage(myBets.filter { it.id in (request["betIds"] as List<*>) }, 0, Int.MAX_VALUE)
            method == "POST" && p == listOf("evtavio", "cashout", "calculate") -> myBet(request)?.let {
                ok("betId" to it.id, "value" to if (it.settled) null else it.cashOutValue)
            } ?: fail(404, "unknown bet")
            method == "POST" && p == listOf("evtavio", "cashout") -> cashOut(request)
            method == "POST" && p == listOf("evtavio", "cashout", "delayed") -> confirmCashOut(request)
            method == "GET" && p == listOf("evtavio", "translations", "pending-payout") ->
                ok("result" to texts.filterKeys { it.startsWith("evtavio.pending_payout.") })
            method == "POST" && p == listOf("evtavio", "scoreboards") -> ok("scoreboards" to (request["eventIds"] as List<*>)
                .map { (it as Number).toLong() }.mapNotNull { id -> eventScores[id]?.let { mapOf("eventId" to id, "home" to it.first, "away" to it.second) } })
            method == "POST" && p == listOf("authentication", "oauth", "pre-login") -> preAuth(request, "login")
            method == "POST" && p == listOf("authentication", "oauth", "pre-signup") -> preAuth(request, "signup")
            method == "GET" && p == listOf("authentication", "oauth", "sign-up", "result") -> signUpResult(query)
            method == "GET" && p.size == 3 && p[0] == "thunderbite" && p[1] == "games" ->
                thunderbiteGames[p[2]]?.let { Reply(200, mapOf("url" to it)) } ?: fail(404, "unknown game ${p[2]}")
            method == "GET" && p.size == 3 && p[0] == "history" && p[2] == "report" -> historyReport(p[1])
            method == "POST" && p.size == 3 && p[0] == "history" && p[2] == "report" ->
                historyReport(p[1].also(::requestHistoryReport))
            method == "GET" && p.size == 4 && p[0] == "history" && p[2] == "report" && p[3] == "file" -> historyFile(p[1])
            method == "GET" && p == listOf("account", "limits", "stake") -> ok("result" to stakeLimitsJson())
            method == "POST" && p == listOf("account", "limits", "stake") -> saveStakeLimit(request)
            method == "POST" && p == listOf("account", "limits", "stake", "remove") -> removeStakeLimits(request)
            method == "GET" && p.size == 4 && p.take(3) == listOf("account", "limits", "history") -> limitHistory(p[3])
            method == "GET" && p == listOf("account", "details") -> accountDetails?.let { ok("payload" to it) } ?: fail(404, "no account details")
            method == "GET" && p == listOf("account", "balance") -> ok("balance" to mapOf("balance" to balance(), "promotionalBalance" to promotionalBalance))
            method == "GET" && p == listOf("raf", "referrals") -> allReferrals(query)
            method == "GET" && p == listOf("signup", "form") -> signUpForm?.let { Reply(200, it) } ?: fail(404, "no sign-up form")
            method == "POST" && p == listOf("signup") -> signUp(request)
            method == "GET" && p == listOf("signup", "addresses") -> findAddresses(query)
            method == "POST" && p == listOf("authentication", "login") -> login(request)
            method == "POST" && p == listOf("authentication", "login", "code") -> verifyLoginCode(request)
            method == "POST" && p == listOf("casino", "games", "search") -> searchGames(request)
            method == "GET" && p == listOf("account", "kyc", "strategies") ->
                ok("kycstrategiesV2" to synchronized(kycStrategies) { kycStrategies.map { (id, title) -> mapOf("id" to id, "title" to title) } })
            method == "GET" && p == listOf("account", "kyc", "translations") ->
                ok("translations" to texts.map { (key, text) -> mapOf("keycode" to key, "text" to text) })
            method == "POST" && p.size == 4 && p.take(3) == listOf("account", "kyc", "strategies") ->
                kycStrategies.remove(p[3])?.let { ok() } ?: fail(404, "no open identity check ${p[3]}")
            method == "POST" && p.size == 3 && p[0] == "pelladex" && p[2] == "outcome" -> createOutcome(request)
            method == "GET" && p == listOf("pelladex", "fixtures") -> (query["page"]?.toInt() ?: 0).let { from ->
                val soonest = fixtures.sortedBy { (it["startTime"] as Number).toLong() }
                ok("result" to mapOf("eventList" to soonest.drop(from).take(fixturesPage),
                    "nextPage" to (from + fixturesPage).takeIf { it < soonest.size }?.toString()))
            }
            method == "GET" && p.size == 2 && p[0] == "pelladex" -> pellaDex(p[1], query["id"])
            method == "GET" && p.size == 3 && p[0] == "ctc" && p[1] == "zones" -> ctcZones[p[2]]?.let { ok("result" to it) } ?: fail(404, "no zone ${p[2]}")
            method == "GET" && p == listOf("footer") -> Reply(200, footer)
            method == "GET" && p.size == 2 && p[0] == "widgets" -> widgets[p[1]]?.let { Reply(200, it) } ?: fail(404, "unknown widget ${p[1]}")
            method == "POST" && p == listOf("account", "self-close") ->
                if (accountClosed) fail(409, "account already closed") else { accountClosed = true; ok() }
            method == "GET" && p == listOf("cashier", "codes") -> cashierCodes?.let { Reply(200, it) } ?: fail(404, "no cashier codes")
            method == "GET" && p == listOf("cashier", "payment-methods") -> Reply(200, savedPaymentMethods)
            method == "DELETE" && p.size == 3 && p.take(2) == listOf("cashier", "payment-methods") -> savePaymentMethod(p[2], null)
            method == "PUT" && p.size == 3 && p.take(2) == listOf("cashier", "payment-methods") -> savePaymentMethod(p[2], request["cardInfo"] as String)
            method == "GET" && p == listOf("account", "safer-gambling", "self-exclusion") ->
                selfExclusionPage?.let { Reply(200, it + ("supportCards" to supportCards)) } ?: fail(404, "no self-exclusion page")
            method == "POST" && p == listOf("account", "safer-gambling", "self-exclusion", "password") ->
                if (request["password"] == accountPassword) ok()
                else Reply(200, mapOf("status" to mapOf("success" to false, "extraInfo" to mapOf("NSLocalizedDescription" to "Incorrect password"))))
            method == "POST" && p == listOf("account", "safer-gambling", "self-exclusion") -> selfExclude(request)
            method == "POST" && p == listOf("account", "logout") -> ok()
            method == "GET" && p == listOf("account", "personal-stakes") -> Reply(200, personalStakes[query["customerId"]].orEmpty())
            method == "GET" && p == listOf("raf", "qrcode") -> rafQrCode?.let { Reply(200, it) } ?: fail(404, "no refer-a-friend content")
            method == "GET" && p == listOf("casino", "translations") -> ok("translations" to textsUnder("casino."))
            method == "POST" && p == listOf("account", "inbox", "messages", "status") -> changeInboxStatus(request)
            method == "GET" && p == listOf("account", "inbox", "messages") -> inboxList()
            method == "GET" && p == listOf("inplay", "overview") -> inPlayOverview()
            method == "GET" && p.size == 3 && p[0] == "inplay" && p[1] == "events" -> inPlayEvent(p[2].toLong())
            else -> fail(404, "no endpoint ${method} /${p.joinToString("/")}")
        }
    }

    /** A request with a token gets a fresh state id and the provider's page for it. */
    private fun preAuth(request: Map<*, *>, kind: String): Reply {
        if ((request["token"] as String?).isNullOrBlank()) return fail(400, "no token")
        val state = "${kind}-${sessions.incrementAndGet()}"
        oauthStates[state] = kind
        return ok("launchUrl" to "${baseUrl}authentication/oauth/$kind?state=$state", "forgeryStateId" to state)
    }

    /** A sign-up state is good once; the code must be one the provider sent back. */
    private fun signUpResult(query: Map<String, String>): Reply {
        if (oauthStates.remove(query["state"] ?: "") != "signup") return fail(401, "unknown state")
        val identity = oauthIdentities[query["code"]] ?: return fail(404, "unknown code")
        return ok("identity" to identity)
    }

    /** The reality check's frequencies offered (id and text, in order) and the id of the one in force. */
    val realityCheckFrequencies = CopyOnWriteArrayList<Pair<Int, String>>()
    @Volatile var realityCheckFrequency: Int? = null

    /** Only a frequency on offer can be set. */
    private fun setRealityCheck(request: Map<*, *>): Reply {
        val id = (request["frequencyId"] as Number?)?.toInt() ?: return fail(400, "no frequencyId")
        if (realityCheckFrequencies.none { it.first == id }) return fail(400, "unknown frequency $id")
        realityCheckFrequency = id
        return ok()
    }

    /** The period must be one the content offers and the password the customer's; the time-out then runs for the period's duration. */
    private fun takeTimeout(request: Map<*, *>): Reply {
        if (request["password"] != accountPassword) return fail(401, "Incorrect password")
        val periodId = (request["periodId"] as Number).toLong()
        val option = (timeoutContent?.get("options") as List<*>?).orEmpty().map { it as Map<*, *> }
            .firstOrNull { (it["periodId"] as Number).toLong() == periodId } ?: return fail(400, "unknown period $periodId")
        startTimeout(periodId, System.currentTimeMillis() + ((option["durationMs"] as Number?)?.toLong() ?: 0L))
        return Reply(200, mapOf("periodId" to periodId, "active" to true, "pendingConfirmation" to false,
            "timeRemaining" to ((option["durationMs"] as Number?)?.toLong() ?: 0L)))
    }

    /** The old password must be the customer's and the new one not blank; the new one then replaces it. */
    private fun changePassword(request: Map<*, *>): Reply {
        if (request["oldPassword"] != accountPassword) return fail(401, "Incorrect password")
        val newPassword = request["newPassword"] as String
        if (newPassword.isBlank()) return fail(400, "no new password")
        accountPassword = newPassword
        return ok()
    }

    /** Settings the server knows are replaced: each channel on or off, and a known odds format (1 fractional, 2 decimal). */
    private fun saveSettings(request: Map<*, *>): Reply {
        if (accountSettings == null) return fail(404, "no settings")
        if (listOf("email", "sms", "socialMedia", "phone").any { request[it] !is Boolean } || request["oddsTypeId"] !in listOf(1, 2))
            return fail(400, "invalid settings")
        accountSettings = request.mapKeys { it.key as String }
        return ok()
    }

    /** Every main question of the form must be answered, and no more extra incomes than it allows given. */
    private fun takeSow(request: Map<*, *>): Reply {
        val form = sowForm ?: return fail(404, "no source-of-wealth form")
        val keys = ((form["main"] as Map<*, *>?)?.get("items") as List<*>?).orEmpty().map { (it as Map<*, *>)["key"] }
        val main = request["main"] as Map<*, *>
        keys.firstOrNull { (main[it] as String?).isNullOrBlank() }?.let { return fail(400, "$it is not answered") }
        val maxCount = ((form["additional"] as Map<*, *>?)?.get("maxCount") as Number?)?.toInt() ?: 0
        if ((request["additional"] as List<*>).size > maxCount) return fail(400, "at most $maxCount extra incomes")
        sowAnswers += request
        return ok()
    }

    /** A newer release than the asking build is offered; it must be installed when the build is older than the oldest allowed. */
    private fun handshake(query: Map<String, String>): Reply {
        val applicationId = query["applicationId"] ?: return fail(400, "no applicationId")
        val versionCode = query["versionCode"]?.toIntOrNull() ?: return fail(400, "no versionCode")
        val release = releases[applicationId]?.takeIf { it.versionCode > versionCode }
        return ok("update" to release?.let {
            mapOf(
                "title" to it.title, "text" to it.text, "buttonLabel" to it.buttonLabel, "applicationId" to applicationId,
                "versionCode" to it.versionCode, "mandatory" to (versionCode < it.minSupportedVersionCode), "url" to it.url,
                "minSdkVersion" to it.minSdkVersion,
            )
        })
    }

    private fun registration(id: String, query: Map<String, String>): Reply {
        val terms = registrations[id] ?: return fail(404, "unknown registration $id")
        return ok("result" to mapOf("termsConditionsVersion" to if (query["withTerms"] == "true") terms else null))
    }

    /** A value is accepted when it has the right form and nobody holds it yet; it is then held. */
    private fun verify(value: String?, taken: MutableSet<String>, form: Regex): Reply = when {
        value == null || !form.matches(value) -> fail(400, "invalid value")
        !taken.add(value) -> fail(409, "already registered")
        else -> ok()
    }

    private fun text(key: String): Reply = texts[key]?.let { ok("result" to it) } ?: fail(404, "no text $key")

    private fun recover(request: Map<*, *>): Reply {
        val singles = (request["singleBets"] as? List<*>).orEmpty().map { (it as Number).toLong() }
        val id = request["jalvedorToRecoverId"] as String?
        val saved = if (id != null) betslips[id] ?: return fail(404, "unknown betslip $id") else emptyList()
        return ok("result" to (saved + singles).distinct())
    }

    /** The bets are taken when the betslip has an id and at least one bet; the betslip is saved. */
    private fun placeBets(request: Map<*, *>): Reply {
        val id = (request["jalvedorId"] as String?).orEmpty()
        val singles = (request["singles"] as? List<*>).orEmpty()
        val multiples = (request["multiples"] as? List<*>).orEmpty()
        if (id.isEmpty()) return fail(400, "no betslip id")
        if (singles.isEmpty() && multiples.isEmpty()) return fail(400, "no bets")
        placedBets.getOrPut(id) { CopyOnWriteArrayList() }.addAll(singles + multiples)
        return ok()
    }

    /** The betslip's multiplication factor: the product of its singles' decimal prices (1 with none). */
    private fun multiplicationFactor(request: Map<*, *>): Reply {
        val prices = (request["selections"] as? List<*>).orEmpty()
            .map { (((it as Map<*, *>)["outcome"] as Map<*, *>)["price"] as Map<*, *>)["decimalValue"] as Number }
        return ok("result" to prices.fold(1.0) { factor, price -> factor * price.toDouble() })
    }

    private fun streamInfo(eventId: Long): Reply {
        val stream = eventStreams[eventId]
        val message = if (eventId in authorisedEvents) null else texts["streaming.not_authorised"]
        val info = mapOf(
            "isAuthorised" to (eventId in authorisedEvents),
            "message" to message,
            "streamPayload" to stream?.let { mapOf("streamId" to it.streamId, "status" to it.status, "message" to message) },
        )
        return ok("payload" to mapOf("payload" to info))
    }

    private fun streamDetails(streamId: String): Reply {
        val stream = eventStreams.values.firstOrNull { it.streamId == streamId } ?: return fail(404, "unknown stream")
        if (stream.status != "AVAILABLE") return fail(409, "stream is ${stream.status}")
        val url = "${stream.url}?session=${sessions.incrementAndGet()}"
        return ok("stream" to mapOf("url" to url, "provider" to stream.provider, "mediaType" to stream.mediaType))
    }

    private fun limitJson(limit: Limit) = mapOf(
        "id" to limit.id, "dueTime" to limit.dueTime, "type" to limit.type, "period" to limit.period, "amount" to limit.amount,
    )

    private fun amountText(amount: Double) = if (amount % 1.0 == 0.0) amount.toLong().toString() else amount.toString()

    /** The loss-limits screen: each type with its periods, a type selected when it has a limit in force. */
    private fun lossLimitsJson(): Map<String, Any?> {
        val screen = lossLimitsScreen
        return mapOf(
            "content" to mapOf("title" to screen.title, "subtitle" to screen.subtitle, "footer" to screen.footer,
                "defaultLimit" to screen.defaultLimit, "defaultMessage" to screen.savedMessage),
            "options" to lossLimitTypes.map { type ->
                mapOf("label" to type.label, "state" to mapOf("isSelected" to lossLimits.keys.any { it.first == type.key }),
                    "periods" to type.periods.map { period ->
                        val current = lossLimits[type.key to period.key]
                        val bounds = listOfNotNull(period.min, period.max).map(::amountText)
                        mapOf(
                            "limitType" to type.key, "period" to period.key, "label" to period.label, "enabled" to !period.noLimit,
                            "currentLimit" to current, "minLimit" to period.min, "maxLimit" to period.max,
                            "hint" to if (period.noLimit) "" else "$currency ${bounds.joinToString(" - ")}",
                            "info" to (current?.let { "$currency ${amountText(it)} ${period.label.lowercase()}" } ?: ""),
                            "nextPeriodToast" to if (current != null) "An increase applies after ${lossLimitCoolOffMs / 3_600_000} hours" else "",
                            "amountMinError" to "At least $currency ${period.min?.let(::amountText)}",
                            "amountMaxError" to "At most $currency ${period.max?.let(::amountText)}",
                        )
                    })
            },
        )
    }

    /**
     * A limit of a known type and period within the period's bounds comes into force at once, unless
     * it raises one in force: that waits out the cooling-off time. A "no limit" period lifts the
     * type's limits.
     */
    private fun saveLossLimit(request: Map<*, *>): Reply {
        val type = lossLimitTypes.firstOrNull { it.key == request["limitType"] } ?: return fail(404, "unknown limit type")
        val period = type.periods.firstOrNull { it.key == request["period"] } ?: return fail(404, "unknown period")
        val limit = (request["limit"] as Number?)?.toDouble()
        if (period.noLimit) {
            lossLimits.keys.removeIf { it.first == type.key }
            recordLimitChange("loss", "${type.label}: ${period.label}")
            return ok("message" to "")
        }
        if (limit == null) return fail(400, "no limit")
        if (period.min != null && limit < period.min || period.max != null && limit > period.max) return fail(400, "limit out of bounds")
        val current = lossLimits[type.key to period.key]
        if (current != null && limit > current) {
            pendingLimits.getOrPut("loss") { CopyOnWriteArrayList() } +=
                Limit(sessions.incrementAndGet(), type.key, period.key, amountText(limit), System.currentTimeMillis() + lossLimitCoolOffMs)
            return ok("message" to "Your new limit of $currency ${amountText(limit)} applies after the cooling-off period")
        }
        lossLimits[type.key to period.key] = limit
        recordLimitChange("loss", "${type.label}: $currency ${amountText(limit)} ${period.label.lowercase()}")
        return ok("message" to "")
    }

    /** A confirmed limit comes into force once its cooling-off time is over; a declined one is dropped. */
    private fun confirmLimit(feature: String, request: Map<*, *>): Reply {
        val id = (request["limitId"] as? Number)?.toLong() ?: return fail(400, "no limitId")
        val pending = pendingLimits[feature] ?: return fail(404, "no pending limits")
        val limit = pending.firstOrNull { it.id == id } ?: return fail(404, "unknown limit $id")
        if (request["confirmed"] == true) {
            if (limit.dueTime > System.currentTimeMillis()) return fail(409, "cooling-off period not over")
            acceptLimit(feature, limit)
        }
        pending.remove(limit)
        return ok()
    }

    private fun questionnaire() = ok("questions" to questions.map { mapOf("text" to it) })

    private fun answerQuestionnaire(request: Map<*, *>): Reply {
        val answers = (request["answers"] as? List<*>).orEmpty().map { (it as Map<*, *>)["answer"] == true }
        if (answers.size != questions.size) return fail(400, "${questions.size} answers expected")
        questionnaireAnswers.add(answers)
        return questionnaire()
    }

    private fun launch(gameId: Long): Reply {
        if (gameId !in games) return fail(404, "unknown game $gameId")
        return ok("url" to "${baseUrl}casino/play/$gameId?session=${sessions.incrementAndGet()}")
    }

    /** A known game is added to the favourites or taken out; the answer is its state now. */
    private fun switchFavourite(request: Map<*, *>): Reply {
        val gameId = (request["gameId"] as Number).toLong()
        if (gameId !in games) return fail(404, "unknown game $gameId")
        if (request["isFavourite"] == true) favouriteGames.add(gameId) else favouriteGames.remove(gameId)
        return Reply(200, mapOf("gameId" to gameId, "isFavourite" to (gameId in favouriteGames)))
    }

    private fun callback(request: Map<*, *>): Reply {
        val from = (request["fromHour"] as Number).toInt() * 60 + (request["fromMinute"] as Number).toInt()
        val to = (request["toHour"] as Number).toInt() * 60 + (request["toMinute"] as Number).toInt()
        if (from >= to) return fail(400, "the call-back window ends before it starts")
        if ((request["mobile"] as String?).isNullOrBlank()) return fail(400, "no mobile number")
        callbackRequests.add(request.entries.associate { it.key.toString() to it.value })
        return ok()
    }

    /** An Intercom call-back ticket: opened (true) for a number to call and a slot "HH:MM - HH:MM" that ends after it starts, else false. */
    private fun intercomCallback(form: Map<String, String>): Reply {
        val slot = Regex("(\\d{2}):(\\d{2}) - (\\d{2}):(\\d{2})").matchEntire(form["subject"].orEmpty())?.groupValues?.drop(1)?.map(String::toInt)
        val open = slot != null && slot[0] * 60 + slot[1] < slot[2] * 60 + slot[3] && !form["mobile"].isNullOrBlank()
        if (open) callbackRequests.add(form)
        return Reply(200, open)
    }

    /** A refused configuration is answered 200 with a failed status, as the cashier reads it. */
    private fun paymentConfiguration(request: Map<*, *>): Reply {
        val method = request["method"] as String?
        val amount = (request["amount"] as String?)?.trim()?.toBigDecimalOrNull()
        val refusal = when {
            method !in paymentMethods -> "The payment method is not available"
            amount == null || amount.signum() <= 0 -> "Enter an amount above zero"
            else -> null
        }
        if (refusal != null) {
            return Reply(200, mapOf("status" to mapOf("success" to false, "extraInfo" to mapOf("NSLocalizedDescription" to refusal))))
        }
        paymentConfiguration = method!! to amount!!
        return ok()
    }

    /** A deposit of the saved payment configuration: a new pending transaction, completed on its cashier page. */
    private fun deposit(): Reply {
        val (method, amount) = paymentConfiguration ?: return fail(409, "Choose a payment method and an amount first")
        val id = "D${sessions.incrementAndGet()}"
        cashierTransactions[id] = "PENDING"
        return ok("transactionId" to id, "url" to "${baseUrl}cashier/deposit/$id?method=$method&amount=${amount.toPlainString()}")
    }

    /** A quick deposit with the saved payment method: a transaction that is approved at once. */
    private fun quickDeposit(request: Map<*, *>): Reply {
        val (method, _) = paymentConfiguration ?: return fail(409, "Choose a payment method first")
        val amount = (request["amount"] as String?)?.toBigDecimalOrNull()
        if (amount == null || amount.signum() <= 0) return fail(400, "Enter an amount above zero")
        val id = "D${sessions.incrementAndGet()}"
        cashierTransactions[id] = "APPROVED"
        return ok("transactionId" to id, "url" to "${baseUrl}cashier/deposit/$id?method=$method&amount=${amount.toPlainString()}")
    }

    /** Opting in makes a pending offer active; an offer already active can't be taken again. */
    private fun optIn(id: String): Reply {
        val offer = offers.firstOrNull { it["id"] == id } ?: return fail(404, "The offer $id does not exist.")
        if (offer["status"] == "ACTIVE") return fail(409, "You have already opted in to this offer.")
        offer["status"] = "ACTIVE"
        offer["statusLabel"] = "Opted in"
        return ok("title" to offersTitle, "offers" to offers)
    }

    /** A known code unlocks its offers; codes are read without regard to case. */
    private fun bonusCode(request: Map<*, *>): Reply {
        val code = (request["bonusCode"] as String?)?.trim()?.uppercase()
        if (code.isNullOrEmpty()) return fail(400, "no bonus code")
        val offers = bonusCodes[code] ?: return fail(404, "The bonus code $code does not exist.")
        return ok("offers" to offers)
    }

    /** The campaign with the latest three referrals, newest first; the rest are on the full list. */
    private fun rafLaunch(): Reply {
        val campaign = rafCampaign ?: return fail(404, "no refer-a-friend campaign")
        val latest = referrals.reversed()
        if (latest.isEmpty()) return Reply(200, campaign)
        return Reply(200, campaign + ("trackReferrals" to mapOf("title" to "Your referrals", "referrals" to latest.take(3),
            "isMoreReferralsAvailable" to (latest.size > 3))))
    }

    /** Ten items from the page token (the index of the first, none for the start), with the next page's token while more are left. */
    private fun page(items: List<Any?>, token: String?, field: String): Reply {
        val from = token?.toInt() ?: 0
        val next = from + LEADERBOARD_PAGE
        return Reply(200, mapOf(field to items.drop(from).take(LEADERBOARD_PAGE), "nextPage" to next.takeIf { it < items.size }?.toString()))
    }

    private fun transactionFilters(withCategories: Boolean): Reply {
        val filters = periods.map { mapOf("id" to it.key, "label" to it.value) }
        val categories = if (withCategories) transactionCategories.map { mapOf("id" to it.key, "label" to it.value) } else emptyList()
        return Reply(200, mapOf("defaultFilter" to mapOf("filters" to filters, "selected" to filters.first(), "categories" to categories)))
    }

    private fun inPeriod(days: Long): List<Transaction> {
        periods[days] ?: throw IllegalArgumentException("unknown filter $days")
        val from = System.currentTimeMillis() - days * 86_400_000L
        return transactions.filter { it.time >= from }.sortedBy { it.time }
    }

    private fun sum(items: List<Transaction>, value: (Transaction) -> java.math.BigDecimal) =
        items.fold(java.math.BigDecimal.ZERO) { total, it -> total + value(it) }

    private fun money(value: java.math.BigDecimal) = value.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()

    /** Deposits less withdrawals in the period; the balance counts every payment and bet ever made. */
    private fun netDeposit(days: Long): Reply {
        val payments = inPeriod(days).filter { it.kind != "BET" }
        val signed = { t: Transaction -> if (t.kind == "WITHDRAWAL") t.amount.negate() else t.amount }
        val balance = balance()
        return Reply(200, mapOf(
            "title" to "Net deposit", "subtitle" to periods[days], "faqs" to netDepositFaqs.toList(),
            "totalLabel" to "Net deposit", "totalValue" to money(sum(payments, signed)),
            "balanceLabel" to "Balance", "balanceValue" to money(balance), "currency" to currency,
            "emptyMessage" to if (payments.isEmpty()) "No deposits or withdrawals in this period" else null))
    }

    /** The category's bets in the period: stakes, returns less stakes, and the running profit after each bet. */
    private fun profitAndLoss(categoryId: String, days: Long): Reply {
        val label = transactionCategories[categoryId] ?: throw IllegalArgumentException("unknown category $categoryId")
        val bets = inPeriod(days).filter { it.kind == "BET" && it.category == categoryId }
        val profit = sum(bets) { it.returns - it.amount }
        val date = java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.UK)
        var running = java.math.BigDecimal.ZERO
        val points = bets.map { bet ->
            running += bet.returns - bet.amount
            mapOf("y" to running.toFloat(), "drawableResource" to null, "marker" to mapOf(
                "date" to date.format(java.util.Date(bet.time)), "profitAndLossLabel" to "Profit/Loss",
                "profitAndLossValue" to money(running), "profitAndLossValueColor" to if (running.signum() < 0) 0xFFD32F2F.toInt() else 0xFF388E3C.toInt(),
                "stakeLabel" to "Stake", "stakeValue" to money(bet.amount)))
        }
        val ys = points.map { it["y"] as Float } + 0f
        val chart = mapOf(
            "xAxisStartLabel" to (bets.firstOrNull()?.let { date.format(java.util.Date(it.time)) } ?: ""),
            "xAxisEndLabel" to (bets.lastOrNull()?.let { date.format(java.util.Date(it.time)) } ?: ""),
            "min" to ys.min(), "max" to ys.max(), "dataPoints" to points, "zeroLineLabel" to "0", "noDataLabel" to "No bets")
        return Reply(200, mapOf(
            "title" to "$label profit and loss", "subtitle" to periods[days], "faqs" to emptyList<Any>(),
            "totalLabel" to "Bets", "totalValue" to bets.size.toString(), "profitLabel" to "Profit/Loss", "profitValue" to money(profit),
            "stakeLabel" to "Total stakes", "stakeValue" to money(sum(bets) { it.amount }), "currency" to currency,
            "dateLabel" to "Last bet", "dateValue" to (bets.lastOrNull()?.let { date.format(java.util.Date(it.time)) } ?: "-"),
            "chart" to chart, "emptyMessage" to if (bets.isEmpty()) "No $label bets in this period" else null))
    }

    /** Pages of ten bets, oldest first; the last page has no next page. */
    private fun betsPage(bets: List<MyBet>, page: Int, size: Int = 10): Reply {
        val from = page.toLong() * size
        val items = bets.drop(minOf(from, bets.size.toLong()).toInt()).take(size)
        val next = if (from + size < bets.size) page + 1 else null
        return ok("data" to mapOf("bets" to items.map { mapOf("id" to it.id, "eventId" to it.eventId, "title" to it.title, "odds" to it.odds,
            "result" to it.result, "cashoutValue" to if (it.settled) null else it.cashOutValue,
            "legs" to it.legs.map { leg -> mapOf("outcome" to leg.outcome, "market" to leg.market, "event" to leg.event) }) }, "nextPage" to next))
    }

    private fun myBet(request: Map<*, *>) = myBets.firstOrNull { it.id == request["betId"] }

    /** A bet is cashed out at the value offered now; an in-play one waits its delay, then is confirmed. */
    private fun cashOut(request: Map<*, *>): Reply {
        val bet = myBet(request) ?: return fail(404, "unknown bet")
        val offered = bet.cashOutValue
        val asked = (request["value"] as Number?)?.toString()?.toBigDecimal()
        if (bet.settled || offered == null) return fail(409, "the bet cannot be cashed out")
        if (asked == null || asked.compareTo(offered) != 0) return fail(409, "the cash-out value has changed")
        if (bet.cashOutDelay != null) {
            bet.awaitingDelay = true
            return ok("betId" to bet.id, "cashedOut" to false, "delay" to bet.cashOutDelay)
        }
        bet.result = "CASHED_OUT"
        settleBet(bet)
        return ok("betId" to bet.id, "cashedOut" to true)
    }

    private fun confirmCashOut(request: Map<*, *>): Reply {
        val bet = myBet(request) ?: return fail(404, "unknown bet")
        if (!bet.awaitingDelay || bet.settled) return fail(409, "no cash-out waits for this bet")
        bet.awaitingDelay = false
        bet.result = "CASHED_OUT"
        settleBet(bet)
        return ok("betId" to bet.id, "cashedOut" to true)
    }

    /** An owner's report: none, generating or ready (with its link), and the texts under "history.<owner>.". */
    private fun historyReport(owner: String): Reply {
        val askedAt = historyReports[owner]
        val state = when {
            askedAt == null -> "NONE"
            System.currentTimeMillis() - askedAt < historyReportDelayMs -> "GENERATING"
            else -> "READY"
        }
        val ready = state == "READY"
        val prefix = "history.$owner."
        return Reply(200, mapOf(
            "status" to mapOf("state" to state, "link" to if (ready) "${baseUrl}history/$owner/report/file" else null,
                "fileName" to if (ready) "$owner-history.json" else null),
            "translations" to texts.filterKeys { it.startsWith(prefix) }.mapKeys { it.key.removePrefix(prefix) },
        ))
    }

    /** The report itself: the owner's transactions (banking: payments; sport and casino: bets of that category), oldest first. */
    private fun historyFile(owner: String): Reply {
        if (historyReports[owner] == null) return fail(404, "no report for $owner")
        val kept = transactions.filter { if (owner == "banking") it.kind != "BET" else it.kind == "BET" && it.category == transactionCategory(owner) }
        return Reply(200, kept.sortedBy { it.time }.map { mapOf("kind" to it.kind, "amount" to it.amount.toPlainString(), "time" to it.time) })
    }

    /** The customer's cash: every payment and bet ever made (a bet's returns less its stake). */
    private fun balance() = sum(transactions.toList()) {
        when (it.kind) { "BET" -> it.returns - it.amount; "WITHDRAWAL" -> it.amount.negate(); else -> it.amount }
    }

    private fun transactionCategory(owner: String) = if (owner == "sport") "sports" else owner

    private fun textsUnder(vararg prefixes: String) =
        texts.filterKeys { key -> prefixes.any { key.startsWith(it) } }.map { mapOf("keycode" to it.key, "text" to it.value) }

    /** Every referral, ordered by the asked SortingMethod (NAME: the greeting; STATUS; else the registration date), descending or not. */
    private fun allReferrals(query: Map<String, String>): Reply {
        val key = when (query["sortBy"]) { "NAME" -> "greeting"; "STATUS" -> "status"; else -> "registeredDate" }
        val sorted = referrals.sortedBy { it[key]?.toString().orEmpty() }
        return Reply(200, mapOf("totalFriends" to referrals.size,
            "referrals" to if (query["descending"] == "true") sorted.reversed() else sorted))
    }

    /** A known occupation and a salary that one of the bands holds are saved, with that band; the step is then done. */
    private fun saveOccupationAndSalary(request: Map<*, *>): Reply {
        val occupation = occupationChoices.firstOrNull { (it["id"] as Number).toInt() == (request["occupationId"] as Number?)?.toInt() } ?: return fail(400, "unknown occupation")
        val salary = request["salary"]?.toString()?.toDoubleOrNull() ?: return fail(400, "invalid salary")
        val band = salaryBands.firstOrNull { band ->
            salary >= (band["startingSalary"] as Number).toDouble() && (band["endingSalary"] as Number?)?.let { salary <= it.toDouble() } != false
        } ?: return fail(400, "no salary band holds $salary")
        occupationAndSalary = mapOf("occupation" to occupation, "salary" to band, "required" to false, "editable" to true)
        return ok("payload" to occupationAndSalary)
    }

    private fun occupationsPage(query: String, page: Int): Reply {
        val found = occupations.filter { it.contains(query, ignoreCase = true) }
        val from = page * OCCUPATIONS_PAGE
        return Reply(200, mapOf("occupations" to found.drop(from).take(OCCUPATIONS_PAGE), "lastPage" to (from + OCCUPATIONS_PAGE >= found.size)))
    }

    /** Removes the saved method [id] (with no [cardInfo]) or gives it [cardInfo]; an unknown one is refused. */
    private fun savePaymentMethod(id: String, cardInfo: String?): Reply = synchronized(this) {
        val saved = savedPaymentMethods.firstOrNull { it["id"] == id } ?: return fail(404, "no payment method $id")
        savedPaymentMethods = if (cardInfo == null) savedPaymentMethods - saved
            else savedPaymentMethods.map { if (it === saved) it + ("cardInfo" to cardInfo) else it }
        ok()
    }

    private fun ok(vararg fields: Pair<String, Any?>) =
        Reply(200, mapOf(*fields) + ("status" to mapOf("success" to true)))

    private fun fail(code: Int, message: String?) =
        Reply(code, mapOf("status" to mapOf("success" to false, "extraInfo" to mapOf("NSLocalizedDescription" to message))))

    private fun parseForm(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    /** Stake limits: the types offered (each with its periods), the screen's texts by key, and the limits in force by type and period id. */
    val stakeLimitTypes = CopyOnWriteArrayList<StakeLimitType>()
    val stakeLimitTexts = ConcurrentHashMap<String, String>()
    val stakeLimits = ConcurrentHashMap<Pair<Long, Long>, Double>()

    class StakeLimitType(val id: Long, val title: String, val periods: List<StakeLimitPeriod>)
    class StakeLimitPeriod(val id: Long, val description: String, val min: Double, val max: Double)

    private fun stakeLimitsJson() = mapOf(
        "translations" to stakeLimitTexts,
        "types" to stakeLimitTypes.map { type ->
            val current = type.periods.mapNotNull { period -> stakeLimits[type.id to period.id]?.let { period to it } }
            mapOf("id" to type.id, "title" to type.title, "showRemovalButton" to current.isNotEmpty(),
                "configuration" to mapOf("noLimitActive" to current.isEmpty()),
                "periods" to type.periods.map {
                    mapOf("id" to it.id, "description" to it.description, "amountRequired" to true, "minLimit" to it.min,
                        "maxLimit" to it.max, "amountMinError" to "Minimum %{value}", "amountMaxError" to "Maximum %{value}")
                },
                "currentLimits" to current.map { (period, amount) ->
                    mapOf("periodId" to period.id, "amount" to amount, "description" to "$currency ${amountText(amount)} ${period.description}")
                })
        },
    )

    /** A limit of a known type and period within the period's bounds comes into force at once. */
    private fun saveStakeLimit(request: Map<*, *>): Reply {
        val type = stakeLimitTypes.firstOrNull { it.id.toString() == request["categoryKey"] } ?: return fail(404, "unknown limit type")
        val period = type.periods.firstOrNull { it.id.toString() == request["periodKey"] } ?: return fail(404, "unknown period")
        val amount = (request["amount"] as Number?)?.toDouble() ?: return fail(400, "no amount")
        if (amount < period.min || amount > period.max) return fail(400, "limit out of bounds")
        stakeLimits[type.id to period.id] = amount
        recordLimitChange("stake", "${type.title}: $currency ${amountText(amount)} ${period.description}")
        return ok("result" to mapOf("coolOffText" to null))
    }

    private fun removeStakeLimits(request: Map<*, *>): Reply {
        val type = stakeLimitTypes.firstOrNull { it.id.toString() == request["categoryKey"] } ?: return fail(404, "unknown limit type")
        val periods = (request["periodKeys"] as List<*>).map { it.toString() }
        stakeLimits.keys.removeIf { it.first == type.id && it.second.toString() in periods }
        type.periods.filter { it.id.toString() in periods }.forEach { recordLimitChange("stake", "${type.title}: ${it.description} removed") }
        return ok("result" to mapOf("coolOffText" to null))
    }

    // Limit history
    /** Changes made to the loss and stake limits, by kind ("loss", "stake"), newest first; texts "limitHistory.<kind>.title" and "limitHistory.showAll". */
    val limitHistoryChanges = ConcurrentHashMap<String, CopyOnWriteArrayList<Map<String, String>>>()

    private fun recordLimitChange(kind: String, description: String) {
        limitHistoryChanges.getOrPut(kind) { CopyOnWriteArrayList() }.add(0, mapOf("description" to description, "date" to java.time.LocalDate.now().toString()))
    }

    private fun limitHistory(kind: String): Reply =
        if (kind != "loss" && kind != "stake") fail(404, "unknown limit kind $kind")
        else ok("title" to texts["limitHistory.$kind.title"], "showAllText" to texts["limitHistory.showAll"],
            "items" to limitHistoryChanges[kind].orEmpty())

    companion object {
        /** The system property the app reads its REST base URL from. */
        const val BASE_URL_PROPERTY = "app.api.baseUrl"

        private const val LEADERBOARD_PAGE = 10
        private const val OCCUPATIONS_PAGE = 20
        private const val SEARCH_PAGE = 20

        /** Starts a server on a free port of 127.0.0.1 and points the app's setting at it. */
        @JvmStatic
        fun start(): AppServer {
            val http = MockWebServer()
            val server = AppServer(http)
            http.start(InetAddress.getByName("127.0.0.1"), 0)
            System.setProperty(BASE_URL_PROPERTY, server.baseUrl)
            return server
        }
    }

    /** The race finder's meetings, each with its races and their runners (prices as decimal odds). */
    val raceFinderMeetings = CopyOnWriteArrayList<RaceFinderMeeting>()

    class RaceFinderMeeting(val id: Int, val name: String, val races: List<RaceFinderRace>)
    class RaceFinderRace(val eventId: Long, val name: String, val runners: List<RaceFinderRunner>)
    class RaceFinderRunner(val outcomeId: Long, val name: String, val price: String)

    /** A race as the race finder reads it: its runners shortest price first. */
    private fun raceJson(race: RaceFinderRace) = mapOf("eventId" to race.eventId, "name" to race.name,
        "runners" to race.runners.sortedBy { it.price.toBigDecimal() }.map { mapOf("outcomeId" to it.outcomeId, "name" to it.name, "price" to it.price) })

    /** The login form's customers: username to password. */
    val accounts = ConcurrentHashMap<String, String>()

    /** A sign-in is good when the password is the one the username holds. */
    private fun login(request: Map<*, *>): Reply {
        val password = (request["username"] as String?)?.let { accounts[it] }
        return if (password != null && password == request["password"]) ok() else fail(401, "Incorrect username or password")
    }

    /** The login's second step: the code sent for each first-step token. */
    val loginCodes = ConcurrentHashMap<String, String>()

    /** A code is good when it is the one sent for the token; a refusal answers with its reason. */
    private fun verifyLoginCode(request: Map<*, *>): Reply {
        val sent = (request["token"] as String?)?.let { loginCodes[it] }
        return if (sent != null && sent == request["code"]) ok() else fail(200, "Incorrect code")
    }

    /** The bet builder's options on offer, by id; an outcome is made only of offered options. */
    val pellaDexOptions: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    private val outcomeIds = AtomicLong()

    /** An outcome of one or more offered options (`selectionIds`, one a leg) gets a new id. */
    private fun createOutcome(request: Map<*, *>): Reply {
        val ids = (request["selectionIds"] as List<*>? ?: emptyList<Any>()).map { (it as Number).toLong() }
        return when {
            ids.isEmpty() -> fail(400, "no selections")
            !pellaDexOptions.containsAll(ids) -> fail(404, "option not offered")
            else -> ok("outcome" to mapOf("id" to outcomeIds.incrementAndGet(), "selectionIds" to ids))
        }
    }

    /**
     * The bet builder's bets by event id: PellaDexDomainDataModel's fields but id and outcome (sportId, description,
     * templates, markets: id, name, sons; legs: marketId, components: title, tags, id, relatedSelections, default), and
     * the tutorial's steps (icon, description), which the bet builder shows when there are three.
     */
    val pellaDexBets = ConcurrentHashMap<String, Map<String, Any?>>()
    val pellaDexTutorial = CopyOnWriteArrayList<Map<String, Any?>>()

    /** Bet [id] on the event: no outcome made yet, its options offered, the outcome made at the event's outcome URL. */
    private fun pellaDex(eventId: String, id: String?): Reply {
        val bet = pellaDexBets[eventId] ?: return fail(404, "no bet builder for event $eventId")
        (bet["legs"] as List<*>).flatMap { (it as Map<*, *>)["components"] as List<*> }.forEach { pellaDexOptions += ((it as Map<*, *>)["id"] as Number).toLong() }
        val tutorial = pellaDexTutorial.takeIf { it.size == 3 }?.let { steps ->
            listOf("first", "second", "third").zip(steps).flatMap { (n, step) -> listOf("${n}Icon" to step["icon"], "${n}Description" to step["description"]) }.toMap()
        }
        return Reply(200, mapOf("data" to bet + mapOf("id" to id.orEmpty(), "outcome" to emptyList<Any>()), "tutorial" to tutorial,
            "navigation" to mapOf("priceUrl" to "pelladex/$eventId/price", "outcomeUrl" to "pelladex/$eventId/outcome",
                "priceLowPassFilter" to 1500, "outcomeCreationDelay" to 0)))
    }

    /** The casino's games that a search can find: each with its id, studio, name and categories. */
    class CasinoGame(val id: Long, val studioId: Long, val name: String, val categories: List<String>)
    val casinoGames = CopyOnWriteArrayList<CasinoGame>()

    /**
     * The games whose name holds the query (any case), in the categories asked for (none: all), as a first page of
     * `count`; the next page is 2 when more match. With no query, categories must be asked for: all their games.
     */
    private fun searchGames(request: Map<*, *>): Reply {
        val query = (request["query"] as String?).orEmpty().trim()
        val categories = (request["categories"] as List<*>?).orEmpty()
        if (query.isEmpty() && categories.isEmpty()) return fail(400, "no query")
        val count = (request["count"] as Number).toInt()
        val found = casinoGames.filter { g -> g.name.contains(query, true) && (categories.isEmpty() || g.categories.any { it in categories }) }
        return ok("result" to mapOf(
            "games" to found.take(count).map(::gameJson),
            "nextPageNumber" to (if (found.size > count) 2 else null), "totalCount" to found.size, "suggestedGamesQuery" to null))
    }
    /** A game as the casino's game lists carry it. */
    private fun gameJson(game: CasinoGame) = mapOf("id" to game.id, "studio" to mapOf("id" to game.studioId), "isFavourite" to (game.id in favouriteGames))
    /** The identity checks (KYC strategies) the account still has open: id to the title its card shows, in order. */
    val kycStrategies: MutableMap<String, String> = java.util.Collections.synchronizedMap(LinkedHashMap())
    /** The new sign-up form as the app gets it (submitText, sections of rows of fields), when set. */
    @Volatile var signUpForm: Map<String, Any?>? = null

    /** The address finder's addresses: country (ISO code), title, subtitle and fields (values by form field id). */
    val addresses = java.util.concurrent.CopyOnWriteArrayList<Map<String, Any?>>()

    /** The addresses of the asked country whose title or subtitle holds the query, ignoring case. */
    private fun findAddresses(query: Map<String, String>): Reply {
        val text = query["query"].orEmpty()
        return Reply(200, addresses.filter { it["country"] == query["country"] }
            .filter { a -> listOf(a["title"], a["subtitle"]).any { it.toString().contains(text, ignoreCase = true) } }
            .map { it - "country" })
    }

    /**
     * Opens an account: every field of the form marked "required" needs a value, and a "username"
     * field a name that no account holds. The account then joins [accounts] with the "password" field.
     */
    private fun signUp(request: Map<*, *>): Reply {
        val values = request["values"] as Map<*, *>
        val fields = (signUpForm?.get("sections") as List<*>? ?: emptyList<Any>())
            .flatMap { (it as Map<*, *>)["rows"] as List<*> }.flatMap { it as List<*> }.map { it as Map<*, *> }
        val errors = LinkedHashMap<String, String>()
        for (field in fields) {
            val id = field["id"] as String
            val value = values[id]?.toString().orEmpty()
            if (field["required"] == true && (value.isBlank() || value == "false")) errors[id] = "Required"
        }
        val username = values["username"]?.toString()
        if (username != null && "username" !in errors && accounts.containsKey(username)) errors["username"] = "Username taken"
        if (errors.isEmpty() && username != null) accounts[username] = values["password"]?.toString().orEmpty()
        return Reply(200, mapOf("errors" to errors))
    }
    /** The featured widgets' content by widget id: its items, each a map with the widget as "payload". */
    val widgets = ConcurrentHashMap<String, List<Map<String, Any?>>>()
    /**
     * The sports home: the sports navigation's widgets (each its "items", NavigationItem's fields, a group's entries in
     * children_links), and the home page's components (SportsHomeModel.Component's fields, "type" naming the kind); 404 until set.
     */
    val sportsNavigation = CopyOnWriteArrayList<Map<String, Any?>>()
    @Volatile var sportsHome: List<Map<String, Any?>>? = null
    /** Whether the customer has closed the account (`account/self-close`); a closed account can't be closed again. */
    @Volatile var accountClosed = false
    /** The cashier's codes list (title, description, name, id, url), as set; 404 until set. */
    @Volatile var cashierCodes: List<Map<String, Any?>>? = null

    /** The self-exclusion page (content.model.causes/timeperiods, content.options, translations), as set; 404 until set. The exclusion taken. */
    @Volatile var selfExclusionPage: Map<String, Any?>? = null
    @Volatile var selfExclusion: Map<*, *>? = null

    /** The period must be one the page offers, and the cause one of its causes (none when it has none). */
    private fun selfExclude(request: Map<*, *>): Reply {
        val model = ((selfExclusionPage?.get("content") as Map<*, *>?)?.get("model") as Map<*, *>?).orEmpty()
        fun ids(key: String) = (model[key] as List<*>?).orEmpty().map { (it as Map<*, *>)["id"] }
        if (request["period"] !in ids("timeperiods")) return fail(400, "unknown period ${request["period"]}")
        val causes = ids("causes")
        if (if (causes.isEmpty()) request["cause"] != "" else request["cause"] !in causes) return fail(400, "unknown cause ${request["cause"]}")
        selfExclusion = request
        return ok()
    }
    /** The first refer-a-friend screen's content (QrCodeHolder's fields), as set; 404 until set. */
    @Volatile var rafQrCode: Map<String, Any?>? = null

    // Saved payment methods
    /** The customer's saved payment methods (id, title, subtitle, cardInfo), as set. */
    @Volatile var savedPaymentMethods: List<Map<String, Any?>> = emptyList()

    // Customer inbox
    /** The customer's inbox messages' status by message id, as set; a status change names known messages only. */
    val inboxMessages = ConcurrentHashMap<String, String>()

    private fun changeInboxStatus(request: Map<*, *>): Reply {
        val ids = (request["ids"] as List<*>?).orEmpty().map { it.toString() }
        val status = request["status"] as String? ?: return fail(400, "no status")
        if (ids.isEmpty() || ids.any { !inboxMessages.containsKey(it) }) return fail(404, "unknown message in $ids")
        ids.forEach { inboxMessages[it] = status }
        return ok()
    }

    /** The inbox messages' other fields (subject, preview, deliveryDate in epoch ms...) by message id, as set. */
    val inboxMessageContents = ConcurrentHashMap<String, Map<String, Any?>>()

    /** Every message of [inboxMessages] with its status and contents, newest delivery first. */
    private fun inboxList(): Reply = ok("result" to mapOf("messages" to inboxMessages.entries
        .map { (id, status) -> inboxMessageContents[id].orEmpty() + mapOf("id" to id, "status" to status) }
        .sortedByDescending { (it["deliveryDate"] as Number?)?.toLong() ?: 0L }))

    // In-play overview
    /**
     * The events in play: each with its sport, competition (id, name), opponents and main market's outcomes (title to decimal
     * price); an outcome's id is its event's id times 100 plus its place in the market (1, 2...).
     */
    val inPlayEvents = CopyOnWriteArrayList<InPlayEvent>()

    /** [period] is the scoreboard's period (its score is [eventScores]'); [moreMarkets] are the event page's markets after the main one. */
    class InPlayEvent(val id: Long, val sport: String, val competitionId: Long, val competition: String, val name: String,
        val opponentA: String, val opponentB: String, val market: String, val outcomes: List<Pair<String, Double>>, val startTime: Long = 0,
        val period: String = "", val moreMarkets: Map<String, List<Pair<String, Double>>> = emptyMap())

    /** The events in play by competition, competitions by sport then name, events by start time. */
    private fun inPlayOverview(): Reply = ok("result" to mapOf("competitions" to inPlayEvents.groupBy { it.competitionId }.values
        .sortedWith(compareBy({ it[0].sport }, { it[0].competition })).map { events ->
            mapOf("id" to events[0].competitionId, "name" to events[0].competition, "sportName" to events[0].sport,
                "events" to events.sortedBy { it.startTime }.map { e ->
                    mapOf("id" to e.id, "name" to e.name, "opponentA" to e.opponentA, "opponentB" to e.opponentB, "startTime" to e.startTime,
                        "marketName" to e.market, "outcomes" to e.outcomes.mapIndexed { place, (title, price) ->
                            mapOf("id" to e.id * 100 + place + 1, "jalvedorTitle" to title, "decimalPrice" to price) })
                })
        }))

    /**
     * An event's page: the event, its scoreboard while [eventScores] holds its score, whether a stream of it is available, and its
     * priced markets; the main market's outcomes keep their overview ids, the nth more market's outcomes count on from the event's id * 100 + n * 10.
     */
    private fun inPlayEvent(eventId: Long): Reply {
        val e = inPlayEvents.firstOrNull { it.id == eventId } ?: return fail(404, "unknown event $eventId")
        val score = eventScores[eventId]
        return ok("result" to mapOf("id" to e.id, "name" to e.name, "sportName" to e.sport, "startTime" to e.startTime,
            "opponentA" to e.opponentA, "opponentB" to e.opponentB, "liveStream" to (eventStreams[eventId]?.status == "AVAILABLE"),
            "scoreboard" to score?.let { mapOf("periodDescription" to e.period, "scoreOpponentA" to it.first.toInt(), "scoreOpponentB" to it.second.toInt()) },
            "markets" to (mapOf(e.market to e.outcomes) + e.moreMarkets).filterValues { it.isNotEmpty() }.entries.mapIndexed { index, (name, outcomes) ->
                mapOf("id" to index + 1, "name" to name, "outcomes" to outcomes.mapIndexed { place, (title, price) ->
                    mapOf("id" to e.id * 100 + index * 10 + place + 1, "jalveDorTitle" to title, "price" to mapOf("displayValue" to String.format(java.util.Locale.UK, "%.2f", price), "decimalValue" to price)) })
            }))
    }
}
