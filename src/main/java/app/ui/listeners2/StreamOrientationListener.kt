/*
 * Tracks screen orientation changes for a stream header fragment and keeps its isPortrait flag in
 * step. Switching into landscape also posts a StreamSource built from the presenter's stream data
 * to the bus.
 */
package app.ui.listeners2

import android.content.Context
import android.content.res.Configuration
import app.streaming.LiveStreamPresenter
import app.velderio.state2.StreamSource
import com.evdavio.commons.presentation.util.helpers.SimpleOrientationListener
import com.evdavio.feature.velderio.ui.views.fragments.streaming.RaceCardHeaderFragment

/**
 * Context must be non-null, because the superclass call unwraps it with !! and throws
 * NullPointerException otherwise.
 */
class StreamOrientationListener(
        val fragment: RaceCardHeaderFragment<LiveStreamPresenter>,
        context: Context?,
) : SimpleOrientationListener(context!!) {

    override fun onScreenOrientationChanged(orientation: Int) {
        with(fragment) {
            when (orientation) {
                // Only a real change flips the flag, so repeated portrait callbacks do nothing.
                Configuration.ORIENTATION_PORTRAIT -> if (!isPortrait) {
                    isPortrait = true
                    timber.log.Timber.d("PORTRAIT MODE")
                }
                Configuration.ORIENTATION_LANDSCAPE -> if (isPortrait) {
                    isPortrait = false
                    with(presenter) {
                        // Nothing is posted when the presenter, streamUrl or provider is null.
                        if (this?.streamUrl != null && this.provider != null) {
                            // streamInfo is unwrapped with !!, so a non-null url and provider also
                            // require streamInfo to be set.
                            val m = StreamSource(
                                    this.streamInfo!!.streamPayload.streamId,
                                    this.streamUrl!!,
                                    this.provider!!,
                                    this.mediaType,
                            )
                            bus.post(m)
                        }
                    }
                    timber.log.Timber.d("LANDSCAPE MODE")
                }
            }
        }
    }
}
