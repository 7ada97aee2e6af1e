package presenters

import app.livestream.BetUpdatesListener
import app.livestream.LiveStreamDetailsFetcher
import app.livestream.LiveStreamInfoFetcher
import app.livestream.SportStreamBusHolder
import app.livestream.StreamAnalyticsTracker
import app.streaming.LiveStreamPresenter
import com.evdavio.apiclient.data.models.sports.PayloadEventScheduleContainerModel
import com.evdavio.apiclient.data.models.streaming.LiveStreamInfoPayloadModel
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.bus.Bus

/**
 * The greyhound race card's stream header presenter. [sportDescription] is the header's argument and names the
 * sport in the stream analytics.
 */
class GHStreamingPresenter(
    streamInfo: LiveStreamInfoPayloadModel?,
    streamInfoUseCase: LiveStreamInfoFetcher,
    streamDetailsUseCase: LiveStreamDetailsFetcher,
    sportStreamBus: SportStreamBusHolder,
    betUpdatesHolder: BetUpdatesListener,
    eventId: Long,
    analyticsTracker: StreamAnalyticsTracker,
    bus: Bus,
    accountManager: AccountManagerProxy,
) : LiveStreamPresenter(
    streamInfo, streamInfoUseCase, streamDetailsUseCase, sportStreamBus, betUpdatesHolder, eventId,
    analyticsTracker, bus, accountManager
) {
    var sportDescription: String? = null

    override val sportName: String
        get() = sportDescription ?: ""

    /** Builds the presenter for one schedule container (the streaming component supplies it). */
    fun interface Factory {
        fun create(scheduleContainer: PayloadEventScheduleContainerModel<*>?): GHStreamingPresenter
    }
}
