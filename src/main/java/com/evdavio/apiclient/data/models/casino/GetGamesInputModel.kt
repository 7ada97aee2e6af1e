package com.evdavio.apiclient.data.models.casino

/** The body of a casino games search. */
class GetGamesInputModel(val query: String, val count: Int, val categories: List<String>)
