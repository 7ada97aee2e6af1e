package app.events

import com.evdavio.apiclient.data.models.inplay.eventlevel.extrainfo.stats.IStatsModel

/** An event's new statistics, posted on the app bus. */
class StatsEventMessage(val stats: IStatsModel)
