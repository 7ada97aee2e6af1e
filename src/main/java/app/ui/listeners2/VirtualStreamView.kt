package app.ui.listeners2

import mvp.MvpView

/** A view that plays a virtual-sports stream: app.streaming.StreamDetailsPresenter hands it the stream's URL, or the error. */
interface VirtualStreamView : MvpView {
    fun showStream(url: String?)

    fun showError()
}
