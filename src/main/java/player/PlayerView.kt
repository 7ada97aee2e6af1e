package player

import android.view.View

/** The floating player's view: [overlayView] is laid over the video until it plays. */
class PlayerView(val overlayView: View?)
