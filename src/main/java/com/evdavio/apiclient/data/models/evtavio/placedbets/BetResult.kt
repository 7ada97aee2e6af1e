package com.evdavio.apiclient.data.models.evtavio.placedbets

/** The result of a placed bet's leg. */
enum class BetResult { PLACED, WON, LOST, VOID, PUSH, PUSH_WON, PUSH_LOST, UNKNOWN }
