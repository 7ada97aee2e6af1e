package com.evdavio.apiclient.data.models.casino

/**
 * The link that launches a casino game.
 */
class FtpGameResponseModel(val url: String? = null)
