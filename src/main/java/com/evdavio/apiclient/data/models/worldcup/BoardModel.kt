package com.evdavio.apiclient.data.models.worldcup

/** A leaderboard of the World Cup competition, known to the server by its key. */
data class BoardModel(val boardKey: String = "", val title: String = "")
