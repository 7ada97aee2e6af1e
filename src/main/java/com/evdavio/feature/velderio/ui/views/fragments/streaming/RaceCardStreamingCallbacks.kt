/*
 * Bridges streaming view events to the fragment's presenter. Starting posts the current stream
 * source on the presenter's bus, and stopping asks for a fresh stream. Nothing happens when the
 * fragment has no presenter.
 */
package com.evdavio.feature.velderio.ui.views.fragments.streaming

import logging.AppLogger

import app.velderio.state2.StreamSource

import app.streaming.LiveStreamPresenter

class RaceCardStreamingCallbacks(private val fragment: RaceCardHeaderFragment<LiveStreamPresenter>) : StreamingView.StreamingViewListener {
    override fun onStart() {
        fragment.presenter?.let { presenter ->
            if (presenter.streamUrl != null && presenter.provider != null) {
                val ss = StreamSource(
                    presenter.streamInfo!!.streamPayload.streamId,
                    presenter.streamUrl!!,
                    presenter.provider!!,
                    presenter.mediaType
                )
                presenter.bus.post(ss)
            }
        }
    }

    override fun onStop() {
        fragment.presenter?.let { presenter ->
            AppLogger.debug("RaceCard Restart video requesting streaming")
            presenter.requestStream()
        }
    }

    override fun onRetry() {}

}
