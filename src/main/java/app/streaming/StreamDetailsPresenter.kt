/*
 * Fetches a stream url for an attached view and passes it on. setData attaches the view, registers
 * on the bus and calls loadStream at once, so streamId, provider and streamUrl must already be set
 * unless loadStream is called again later. For provider "ATR" the stored streamUrl is shown
 * directly without a request. Otherwise a non-null streamId triggers a details fetch whose url
 * goes to showStream, and API and network errors go to showError. reset unregisters from the bus
 * and disposes the fetcher.
 */
package app.streaming

import callbacks.ApiCallback
import org.greenrobot.eventbus.Subscribe
import app.livestream.LiveStreamDetailsFetcher
import mvp.MvpView
import coroutine.ScopedPresenter
import app.streamplayer.StreamErrorEvent
import app.ui.listeners2.VirtualStreamView
import com.evdavio.apiclient.data.models.streaming.LiveStreamDetailsModel
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.NetworkConnectionException
import com.evdavio.core.bus.Bus
import javax.inject.Inject

class StreamDetailsPresenter @Inject constructor(
    val liveStreamDetailsUseCase: LiveStreamDetailsFetcher,
    val bus: Bus
) : ScopedPresenter<VirtualStreamView>() {
    var streamId: String? = null
    var provider: String? = null
    var streamUrl: String? = null
    inner class StreamUrlCallback : ApiCallback<LiveStreamDetailsModel?>() {
        override fun onSuccess(data: LiveStreamDetailsModel) {
            val resp = data as LiveStreamDetailsModel
            // The this@ qualifier is needed because the onSuccess parameter named data shadows the
            // presenter's data property.
            this@StreamDetailsPresenter.data?.showStream(resp.url)
        }

        override fun onApiError(bvApiException: BvApiException) {
            data?.showError()
        }

        override fun onNetworkError(networkConnectionException: NetworkConnectionException) {
            data?.showError()
        }
    }


    @Subscribe
    fun onEvent(streamErrorEvent: StreamErrorEvent) {
        throw NullPointerException()
    }

    override fun setData(data: MvpView) {
        this.data = data as VirtualStreamView
        bus.register(this)
        loadStream()
    }

    override fun reset() {
        super.reset()
        bus.unregister(this)
        liveStreamDetailsUseCase.dispose()
    }

    fun loadStream() {
        // Nothing is loaded until a view is attached.
        if (!hasData()) {
            return
        }

        if (provider == "ATR") {
            data?.showStream(streamUrl)
        } else if (streamId != null) {
            liveStreamDetailsUseCase.execute(StreamUrlCallback(),
                    LiveStreamDetailsFetcher.DetailsParams(streamId!!))
        }
    }
}
