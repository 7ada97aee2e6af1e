package com.evdavio.apiclient.data.models.inplay.scoreboard

/** How an event's scoreboard from an outside provider is set up, as the event-level screen applies it. */
class ExternalScoreboardConfigurationModel
