/*
 * Drives the live-stream header of a race card from stream status. Construction subscribes the
 * logged-in user's bet updates and subscribes the sport-stream gateway to eventId, creating each
 * gateway lazily on its holder. Stream info arrives through StreamInfoCallback, after
 * subscribeStreamEvents or a StreamOpenRequestEvent, and through StreamStatusEvent. Both paths
 * turn it into a numeric streamState that only rises, and each rise re-renders the header. In the
 * available state with isRequested set, requestStream fetches details, and StreamDetailsCallback
 * either posts a StreamSource on the bus or loads the stream into the header, then records
 * analytics.
 */
package app.streaming

import android.view.View
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import callbacks.ApiCallback
import org.greenrobot.eventbus.Subscribe
import app.livestream.BetUpdatesListener
import app.livestream.LiveStreamDetailsFetcher
import app.livestream.LiveStreamInfoFetcher
import app.livestream.SportStreamBusHolder
import app.livestream.StreamAnalyticsTracker
import logging.AppLogger
import app.ui.color.ColorResolver
import app.velderio.state2.StreamSource
import app.streamplayer.StreamErrorEvent
import app.streamplayer.StreamFailureEvent
import app.streamstatus.StreamOpenRequestEvent
import app.streamstatus.StreamStatusEvent
import com.evdavio.apiclient.data.models.streaming.LiveStreamDetailsModel
import com.evdavio.apiclient.data.models.streaming.LiveStreamInfoPayloadModel
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.NetworkConnectionException
import com.evdavio.core.bus.Bus
import com.evdavio.feature.velderio.ui.views.fragments.streaming.RaceCardHeaderFragment
import com.evdavio.feature.velderio.ui.views.fragments.streaming.RaceCardStreamingCallbacks
import com.evdavio.pgate.data.services.PushGatewayBetUpdates
import com.evdavio.pgate.data.services.PushGatewayBusSportStream

/**
 * Subclasses supply sportName. The constructor runs the subscriptions in init, so the holders and
 * accountManager must be usable at construction time.
 */
abstract class LiveStreamPresenter(
    var streamInfo: LiveStreamInfoPayloadModel?,
    val streamInfoUseCase: LiveStreamInfoFetcher,
    val streamDetailsUseCase: LiveStreamDetailsFetcher,
    val sportStreamBus: SportStreamBusHolder,
    val betUpdatesHolder: BetUpdatesListener,
    val eventId: Long,
    val analyticsTracker: StreamAnalyticsTracker,
    val bus: Bus,
    val accountManager: AccountManagerProxy
) {
    /**
     * updateCardHeader does nothing while this is null. The network-error handlers dereference it
     * with !!, so they expect a header to be attached.
     */
    var cardHeader: RaceCardHeaderFragment<LiveStreamPresenter>? = null
    /**
     * raceName and videoStreamLabel are read in this class only as arguments to
     * analyticsTracker.track.
     */
    var raceName: String = ""
    var videoStreamLabel: String? = null
    /**
     * streamUrl, provider and mediaType are filled from the stream details response in
     * StreamDetailsCallback.
     */
    var streamUrl: String? = null
    var provider: String? = null
    var mediaType: String? = null

    // 0 hidden, 1 not authorised, 2 not yet available, 3 available, 4 finished
    var streamState: Short = -1
    /**
     * Read by updateCardHeader and requestStream. When true, state 1 shows the label, state 2
     * shows the message and state 3 requests the stream. When false, those states reset the card.
     */
    var isRequested: Boolean = false

    /**
     * Passed as the last argument to analyticsTracker.track.
     */
    abstract val sportName: String


    /**
     * The gateway lives on the holder, so whichever presenter finds it null creates it with the
     * holder as its callback, and later presenters using the same holder reuse it.
     */
    init {
        subscribeUserUpdates()
        if (sportStreamBus.gatewayBus == null) {
            sportStreamBus.gatewayBus = PushGatewayBusSportStream(sportStreamBus.webSocketService).also {
                it.callback = sportStreamBus
            }
        }
        // Non-null here because the branch above fills it when it is missing.
        sportStreamBus.gatewayBus!!.subscribeEvent(eventId)

    }

    /**
     * Empty when streamInfo, its payload or the message is null. State 1 uses this text in
     * showLabel and state 2 in showMessage.
     */
    val message: String
        get() = if (streamInfo != null && streamInfo!!.streamPayload != null && streamInfo!!.streamPayload.message != null) {
            streamInfo!!.streamPayload.message
        } else ""

    /**
     * Does nothing unless both conditions hold. Both places in this class that set state 3 have a
     * non-null streamInfo at that point, which the !! below relies on.
     */
    fun requestStream() {
        if (isRequested && streamState.toInt() == 3) {
            streamDetailsUseCase.execute(
                StreamDetailsCallback(),
                LiveStreamDetailsFetcher.DetailsParams(streamInfo!!.streamPayload.streamId)
            )
        }
    }

    /**
     * Any value other than 0 to 4 leaves the header untouched, including the initial -1. States 1
     * to 4 all tint the cross icon with the header text colour using SRC_ATOP and apply the header
     * background. After that, each state chooses between resetCard and showing text.
     */
    fun updateCardHeader() {
        if (cardHeader == null) {
            return
        }

        when (streamState.toInt()) {
            // The time view is hidden only when its text is null or empty, so a time that is
            // already shown stays visible.
            0 -> {
                cardHeader!!.statusBar?.visibility = View.GONE
                val timeText = cardHeader!!.timeText?.text
                if (timeText == null || timeText.isEmpty()) {
                    cardHeader!!.timeView?.visibility = View.GONE
                }

                cardHeader!!.resetCard()
            }

            1 -> {

                val alreadyRequested = isRequested
                // True when there is no info or payload, or when the payload is bet-and-watch. In
                // that case the play text and a visible action are shown. Otherwise the is-playing
                // text is shown and the action is hidden.
                val allowVeldeRioAccess = streamInfo == null
                        || streamInfo!!.streamPayload == null
                        || streamInfo!!.streamPayload.isBetAndWatch

                // The drawable lookup needs a context. Without one, every view change in this
                // block is skipped, but the label-or-reset step below still runs.
                cardHeader!!.context?.let { context ->
                    cardHeader!!.statusBar?.let { it.visibility = View.VISIBLE }

                    cardHeader!!.statusText?.let {
                        if (allowVeldeRioAccess) {
                            it.setText(R.string.res_velderio_play_live_stream)
                        } else {
                            it.setText(R.string.res_velderio_is_playing)
                        }
                        it.setTextColor(cardHeader!!.textColor)
                    }

                    cardHeader!!.actionText?.let {
                        if (allowVeldeRioAccess) {
                            it.visibility = View.VISIBLE
                        } else {
                            it.visibility = View.GONE
                        }
                        it.setText(R.string.res_velderio_load)
                        it.setTextColor(cardHeader!!.textColor)
                    }

                    cardHeader!!.actionIcon?.let {
                        it.setImageDrawable(
                            ColorResolver.getDrawable(
                                context,
                                R.drawable.ic_cross
                            )
                        )
                        it.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            cardHeader!!.textColor,
                            BlendModeCompat.SRC_ATOP
                        )
                        it.alpha = 1f
                    }

                    cardHeader!!.statusBar?.let {
                        it.background = cardHeader!!.background
                    }
                }

                // Text is shown only once the stream has been requested, using the payload
                // message.
                if (alreadyRequested) {
                    cardHeader!!.showLabel(message)
                } else {
                    cardHeader!!.resetCard()
                }
            }

            2 -> {
                val hasAlreadyTickets = isRequested
                cardHeader!!.context?.let { context ->
                    cardHeader!!.statusBar?.let { it.visibility = View.VISIBLE }

                    cardHeader!!.statusText?.let {
                        it.setText(R.string.res_velderio_is_playing)
                        it.setTextColor(cardHeader!!.textColor)
                    }

                    cardHeader!!.actionText?.let {
                        it.setText(R.string.res_velderio_ticket)
                        it.visibility = View.VISIBLE
                        it.setText(R.string.res_velderio_ticket)
                        it.setTextColor(cardHeader!!.textColor)
                    }

                    cardHeader!!.actionIcon?.let {
                        it.setImageDrawable(
                            ColorResolver.getDrawable(
                                context,
                                R.drawable.ic_cross
                            )
                        )
                        it.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            cardHeader!!.textColor,
                            BlendModeCompat.SRC_ATOP
                        )
                        it.alpha = 1f
                    }

                    cardHeader!!.statusBar?.let {
                        it.background = cardHeader!!.background
                    }

                }

                // Unlike state 1, this state shows the message with showMessage rather than
                // showLabel.
                if (hasAlreadyTickets) {
                    cardHeader!!.showMessage(message)
                } else {
                    cardHeader!!.resetCard()
                }
            }

            3 -> {
                val hasAlreadyTickets = isRequested

                cardHeader!!.context?.let { context ->
                    cardHeader!!.statusBar?.let { it.visibility = View.VISIBLE }

                    cardHeader!!.statusText?.let {
                        it.setText(R.string.res_velderio_video_load_tickets)
                        it.setTextColor(cardHeader!!.textColor)
                    }

                    cardHeader!!.actionText?.let {
                        it.visibility = View.GONE
                    }

                    cardHeader!!.actionIcon?.let {
                        it.setImageDrawable(
                            ColorResolver.getDrawable(
                                context,
                                R.drawable.ic_cross
                            )
                        )
                        it.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            cardHeader!!.textColor,
                            BlendModeCompat.SRC_ATOP
                        )
                        it.alpha = 1f
                    }

                    cardHeader!!.statusBar?.let {
                        it.background = cardHeader!!.background
                    }

                }

                // requestStream re-checks isRequested and state 3, both of which hold here, so the
                // details fetch starts.
                if (hasAlreadyTickets) {
                    AppLogger.logger.log("RaceCard requesting streaming")
                    requestStream()
                } else {
                    cardHeader!!.resetCard()
                }
            }

            4 -> {
                cardHeader!!.context?.let { context ->
                    cardHeader!!.statusBar?.let { it.visibility = View.VISIBLE }

                    cardHeader!!.statusText?.let {
                        it.setText(R.string.res_velderio_video_stream_ended)
                        it.setTextColor(cardHeader!!.textColor)
                    }

                    cardHeader!!.actionText?.let {
                        it.visibility = View.VISIBLE
                        it.setText(R.string.res_velderio_available_races)
                        it.setTextColor(cardHeader!!.textColor)
                    }

                    cardHeader!!.actionIcon?.let {
                        it.setImageDrawable(
                            ColorResolver.getDrawable(
                                context,
                                R.drawable.ic_cross
                            )
                        )
                        it.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            cardHeader!!.textColor,
                            BlendModeCompat.SRC_ATOP
                        )
                        // In the ended state the icon is drawn at half opacity, while the other
                        // states use full opacity.
                        it.alpha = 0.5f
                    }

                    cardHeader!!.statusBar?.let {
                        it.background = cardHeader!!.background
                    }

                }

                // In the finished state the card is reset whatever isRequested holds.
                cardHeader!!.resetCard()
            }

            else -> {
            }
        }
    }

    /**
     * Repeats the subscriptions from init and then fetches stream info for eventId. The result
     * reaches StreamInfoCallback.
     */
    open fun subscribeStreamEvents() {
        subscribeUserUpdates()
        if (sportStreamBus.gatewayBus == null) {
            sportStreamBus.gatewayBus = PushGatewayBusSportStream(sportStreamBus.webSocketService).also {
                it.callback = sportStreamBus
            }
        }
        sportStreamBus.gatewayBus!!.subscribeEvent(eventId)

        streamInfoUseCase.execute(
            StreamInfoCallback(),
            LiveStreamInfoFetcher.InfoParams(eventId)
        )
    }

    /**
     * Does nothing for a logged-out session. The bet-update gateway is created once on its holder
     * and then subscribed with the user's id.
     */
    fun subscribeUserUpdates() {
        if (accountManager.currentSession().status.isLoggedIn()) {
            val userId = accountManager.currentSession().user.id
            if (betUpdatesHolder.betUpdates == null) {
                betUpdatesHolder.betUpdates = PushGatewayBetUpdates(betUpdatesHolder.webSocketService).also {
                    it.callback = betUpdatesHolder
                }
            }
            betUpdatesHolder.betUpdates!!.subscribeUserPushGateway(userId)
        }
    }

    @Subscribe
    open fun onEvent(streamStatusEvent: StreamStatusEvent) {
        // The default is 2. "AVAILABLE" maps to 3 when authorised and to 1 when not, and
        // "FINISHED" maps to 4. Any other status gives 2, or 1 when not authorised. A null status
        // throws, and the event is ignored while streamInfo is null.
        val info = streamInfo ?: return
        var state = 2

        when (streamStatusEvent.status!!) {
            "AVAILABLE" -> {
                state = if (info.isAuthorised) 3 else 1
            }

            "FINISHED" -> state = 4

            else -> if (!info.isAuthorised) state = 1
        }

        // The state only moves upward. Example: at state 3, a later unrecognised status gives 2,
        // and because 2 > 3 is false nothing changes. The initial -1 lets the first event apply.
        if (state > streamState) {
            streamState = state.toShort()
            updateCardHeader()
        }
    }

    @Subscribe
    @java.lang.Deprecated
    open fun onEvent(streamFailureEvent: StreamFailureEvent) {
        throw NullPointerException()
    }

    @Subscribe
    @java.lang.Deprecated
    open fun onEvent(streamErrorEvent: StreamErrorEvent) {
        if (cardHeader != null) {
            throw NullPointerException()
        }
    }

    /**
     * Fetches stream info again. StreamInfoCallback re-renders only if the new state is higher.
     */
    @Subscribe
    open fun onEvent(streamOpenRequestEvent: StreamOpenRequestEvent) {
        streamInfoUseCase.execute(
            StreamInfoCallback(),
            LiveStreamInfoFetcher.InfoParams(eventId)
        )
    }

    companion object {
        @JvmStatic
        fun streamStateOf(model: LiveStreamInfoPayloadModel?): Short {
            if (model == null) {
                return 0
            }
            if (!model.isAuthorised) {
                return 1
            }
            if (model.streamPayload == null) {
                return 0
            }
            return when (model.streamPayload.status) {
                "FINISHED" -> 4
                "NOT_YET_AVAILABLE" -> 2
                "AVAILABLE" -> 3
                else -> 0
            }
        }
    }

    /**
     * Stores every response in streamInfo, even when the state does not rise. message and the
     * bet-and-watch check therefore reflect the latest info.
     */
    inner class StreamInfoCallback : ApiCallback<LiveStreamInfoPayloadModel?>() {
        override fun onSuccess(data: LiveStreamInfoPayloadModel) {
            val resp = data as LiveStreamInfoPayloadModel
            streamInfo = resp
            val state = streamStateOf(resp)

            // The same upward-only rule as onEvent applies. A response mapping to 0 never replaces
            // a state already reached.
            if (state > streamState) {
                streamState = state
                updateCardHeader()
            }
        }

        override fun onApiError(bvApiException: BvApiException) {

        }

        /**
         * Relies on cardHeader being set; the !! throws when it is null.
         */
        override fun onNetworkError(networkConnectionException: NetworkConnectionException) {
            cardHeader!!.showErrorState()
        }
    }

    /**
     * On success the fields are filled first and then copied into locals. A var property cannot be
     * smart-cast, so the null checks below need the local copies.
     */
    inner class StreamDetailsCallback : ApiCallback<LiveStreamDetailsModel?>() {
        override fun onSuccess(data: LiveStreamDetailsModel) {
            val resp = data as LiveStreamDetailsModel
            streamUrl = resp.url
            provider = resp.provider
            mediaType = resp.mediaType

            val cardHeader = cardHeader
            val url = streamUrl
            val provider = provider
            val mediaType = mediaType

            // All three values are needed. If any is missing, control reaches showErrorState at
            // the end, which does nothing when there is no header.
            if (cardHeader != null && url != null && provider != null) {
                // For provider "SIS" the header is reset and the source is posted on the bus.
                // mediaType may be null on this branch.
                if (provider == "SIS") {
                    cardHeader.resetCard()
                    bus.post(StreamSource(streamInfo!!.streamPayload.streamId, url, provider, mediaType))
                } else {
                    if (mediaType == null) {
                        cardHeader.showErrorState()
                        return
                    }

                    // The stream container is shown and the loading, error and fallback views are
                    // hidden before the stream loads.
                    cardHeader.streamContainer?.visibility = View.VISIBLE
                    cardHeader.loadingView?.visibility = View.GONE
                    cardHeader.errorView?.visibility = View.GONE
                    cardHeader.fallbackView?.visibility = View.GONE

                    cardHeader.clearStream()
                    // This branch requires mediaType to be non-null; without it the error state is
                    // shown above.
                    cardHeader.loadStream(url, provider, mediaType)

                    // Forced restart on resume is enabled for every provider except "ATR".
                    val forceStart = provider != "ATR"
                    cardHeader.streamingView?.setForceRestartWhenResume(forceStart)
                    cardHeader.streamingView?.setStreamingViewListener(
                        RaceCardStreamingCallbacks(cardHeader)
                    )

                    // A player is created only when none exists, so a repeated details response
                    // reuses the existing player.
                    if (cardHeader.streamingPlayer == null) {
                        cardHeader.initStreamingView()
                    }
                }

                // Tracked once per details response that has a url and provider, on both branches,
                // unless a non-SIS response lacks a media type.
                val userId = accountManager.currentSession().user.id
                analyticsTracker.track(eventId, userId, provider, videoStreamLabel, raceName, sportName)
                return
            }

            cardHeader?.showErrorState()
        }

        override fun onApiError(bvApiException: BvApiException) {

        }

        override fun onNetworkError(networkConnectionException: NetworkConnectionException) {
            cardHeader!!.showErrorState()
        }
    }
}
