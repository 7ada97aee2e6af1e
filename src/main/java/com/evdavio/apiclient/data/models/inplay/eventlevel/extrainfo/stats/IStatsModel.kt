package com.evdavio.apiclient.data.models.inplay.eventlevel.extrainfo.stats

/** An event's statistics, of whichever sport. */
interface IStatsModel
