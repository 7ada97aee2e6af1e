package com.evdavio.apiclient.data.models.casino

/** Asks for the games listed at a lobby component's url. */
class GetGamesFromUrlInputModel(val url: String)
