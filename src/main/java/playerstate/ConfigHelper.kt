package playerstate

import androidx.media3.exoplayer.analytics.AnalyticsListener

/** The skip-silence setting as the player reports it to its analytics listeners: when ([config]) and whether it is on. */
class ConfigHelper(val config: AnalyticsListener.EventTime, val enabled: Boolean)
