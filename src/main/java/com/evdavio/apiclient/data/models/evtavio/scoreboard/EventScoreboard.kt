package com.evdavio.apiclient.data.models.evtavio.scoreboard

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** An event's pushed essential scoreboard; the code reads none of its fields. */
@JsonIgnoreProperties(ignoreUnknown = true)
class EventScoreboard
