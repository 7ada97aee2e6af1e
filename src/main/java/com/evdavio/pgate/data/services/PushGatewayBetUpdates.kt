/*
 * Sorts the models pushed on subscribed websocket topics into bet events and hands them to one
 * optional listener. The base multi-topic listener delivers each parsed model to onNextModel,
 * because the init block sets this instance as its callback. manageMessage then tries a fixed
 * order of topic and type checks and makes at most one listener call per model. Callers subscribe
 * contexts, topics or a user's account-bets topic first. stopWatching closes the connection and
 * drops the listener.
 */
package com.evdavio.pgate.data.services

import com.evdavio.apiclient.data.models.evtavio.CashOutBetsValuesModel
import com.evdavio.apiclient.data.models.evtavio.scoreboard.EventScoreboard
import com.evdavio.core.api.push.BasePushGatewayMultiTopicModelListener
import com.evdavio.core.api.push.BasePushGatewayTopicModelListener
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.pgate.data.models.PushGatewayCashoutModel
import timber.log.Timber

class PushGatewayBetUpdates(webSocketService: WebSocketService?) : BasePushGatewayMultiTopicModelListener<PushGatewayCashoutModel>(webSocketService), BasePushGatewayTopicModelListener.BasePushGatewayTopicModelListenerCallback<PushGatewayCashoutModel> {
    /**
     * Receives the routed push events; manageMessage calls at most one of these methods for each
     * incoming model.
     */
    interface PushGatewayBetsListener {
        fun onNewBet(betId: String)
        fun onNewScoreboard(body: EventScoreboard?)
        fun onSettleBet(betId: String)
        fun onUpdatedBet(betId: String)
        fun onBetModified(topic: String)
        fun onNewCashoutData(item: List<CashOutBetsValuesModel>)
    }

    /**
     * Supplies PushGatewayCashoutModel as the model class to the base listener.
     */
    override val modelClass: Class<PushGatewayCashoutModel>
        get() = PushGatewayCashoutModel::class.java

    /**
     * While this is null, incoming models are logged and then dropped; stopWatching sets it back
     * to null.
     */
    var pushBetsListener: PushGatewayBetsListener? = null

    /**
     * This is the last routing case: a topic that parses as a whole Long, such as "123", with a
     * non-empty values list leads to onNewCashoutData.
     */
    private fun isBetModificationReceivedMessage(topic: String, model: PushGatewayCashoutModel): Boolean {
        return isNumeric(topic) && thereAreValues(model)
    }

    /**
     * manageMessage checks this first, so a model whose message is "Modified" in any case, or any
     * topic containing outcome, event or market, goes to onBetModified, even on an account-bets
     * topic with type NEW.
     */
    private fun isModificationBetMessage(topic: String, model: PushGatewayCashoutModel): Boolean {
        return model.message.equals(MODIFIED, true) || topic.contains(OUTCOME) || topic.contains(EVENT) || topic.contains(
            MARKET
        )
    }

    private fun isNewBetMessage(topic: String, model: PushGatewayCashoutModel): Boolean {
        return isUserCashoutTopic(topic) && model.type.equals("NEW", true)
    }

    /**
     * Any string that toLong accepts counts, including "-5"; "" or a value beyond the Long range,
     * such as twenty nines, throws NumberFormatException and yields false.
     */
    private fun isNumeric(s: String): Boolean {
        var isNumeric = true
        try {
            s.toLong()
        } catch (e: NumberFormatException) {
            isNumeric = false
        }
        return isNumeric
    }

    private fun isScoreboardMessage(topic: String): Boolean {
        return topic.contains(ESSENTIAL_SCOREBOARD)
    }

    private fun isSettledBetMessage(topic: String, model: PushGatewayCashoutModel): Boolean {
        return isUserCashoutTopic(topic) && model.type.equals("SETTLED", true)
    }

    private fun isUpdatedBetMessage(topic: String, model: PushGatewayCashoutModel): Boolean {
        return isUserCashoutTopic(topic) && model.type.equals("UPDATED", true)
    }

    /**
     * matches needs the whole topic to fit, so "/account-bets/42" passes while
     * "/account-bets/42/x" and "/account-bets/abc" do not; types NEW, SETTLED and UPDATED count
     * only on such topics.
     */
    private fun isUserCashoutTopic(topic: String): Boolean {
        return topic.matches(BET_UPDATE_PATTERN.toRegex())
    }

    /**
     * The cases run in a fixed order (modification, scoreboard, settled, new, updated, cashout
     * values) and the first match wins. For example, topic "/account-bets/7" with type "settled"
     * and no modified message reaches onSettleBet. A model that matches no case is only logged.
     */
    private fun manageMessage(topic: String, model: PushGatewayCashoutModel) {
        Timber.d("Pushed topic: %s", topic)
        if (pushBetsListener == null) return
        if (isModificationBetMessage(topic, model)) {
            Timber.d("Pushed modified: %s", model.message)
            pushBetsListener?.onBetModified(topic)
        } else if (isScoreboardMessage(topic)) {
            Timber.d("Pushed scoreboard: %s", model.message)
            pushBetsListener?.onNewScoreboard(model.scoreboard)
        } else if (isSettledBetMessage(topic, model)) {
            Timber.d("Pushed settled bet: %s", model.betId)
            pushBetsListener?.onSettleBet(model.betId)
        } else if (isNewBetMessage(topic, model)) {
            Timber.d("Pushed new bet: %s", model.betId)
            pushBetsListener?.onNewBet(model.betId)
        } else if (isUpdatedBetMessage(topic, model)) {
            Timber.d("Pushed updated bet: %s", model.betId)
            pushBetsListener?.onUpdatedBet(model.betId)
        } else if (isBetModificationReceivedMessage(topic, model)) {
            pushBetsListener?.onNewCashoutData(model.values)
        }
    }

    /**
     * This closes the connection before dropping the listener; after it, manageMessage returns
     * right after logging the topic.
     */
    fun stopWatching() {
        finalizeConnection()
        pushBetsListener = null
    }

    /**
     * Contexts are subscribed before topics, each in list order.
     */
    private fun subscribeBetsPushGateway(pushContexts: List<String>, topics: List<String>) {
        for (context in pushContexts) subscribeTopic(context)
        for (topic in topics) subscribeTopic(topic)
    }

    fun subscribePushGateway(pushContexts: List<String>, topics: List<String>) {
        subscribeBetsPushGateway(pushContexts, topics)
    }

    /**
     * For accountId "42" this builds "/account-bets/42", which is the form isUserCashoutTopic
     * recognizes.
     */
    fun subscribeUserPushGateway(accountId: String?) {
        subscribeTopic(String.format(ACCOUNT_BETS_SUBSCRITION_PATTERN, accountId), false)
    }

    override fun onNextModel(topic: String, model: PushGatewayCashoutModel) {
        manageMessage(topic, model)
    }

    private fun thereAreValues(model: PushGatewayCashoutModel): Boolean {
        return model.values.isNotEmpty()
    }

    /**
     * Unsubscribes the same two lists that subscribePushGateway subscribes, with contexts first.
     */
    fun unSubscribeBetsPushGateway(pushContexts: List<String>, topics: List<String>) {
        for (context in pushContexts) unSubscribeTopic(context)
        for (topic in topics) unSubscribeTopic(topic)
    }

    companion object {
        private const val BET_UPDATE_PATTERN = "/account-bets/\\d+"
        private const val ACCOUNT_BETS_SUBSCRITION_PATTERN = "/account-bets/%1\$s"
        private const val ESSENTIAL_SCOREBOARD = "essentialscoreboard"
        private const val MODIFIED = "modified"
        private const val OUTCOME = "outcome"
        private const val EVENT = "event"
        private const val MARKET = "market"
    }

    /**
     * Points the inherited callback at this instance, so that delivered models reach onNextModel
     * and from there manageMessage.
     */
    init {
        callback = this
    }
}
