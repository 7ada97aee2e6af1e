package com.evdavio.apiclient.data.models.casino

import com.evdavio.core.api.models.StatusBaseModel

/**
 * The link that launches a casino game.
 */
class FtpGameResponseModel(val url: String? = null) : StatusBaseModel()
