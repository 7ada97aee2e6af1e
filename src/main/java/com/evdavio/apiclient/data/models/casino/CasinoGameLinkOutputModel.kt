package com.evdavio.apiclient.data.models.casino

/** A casino game's launch link, as the app opens it. */
data class CasinoGameLinkOutputModel(val url: String)
