package com.evdavio.apiclient.data.models.account.authweb

import com.evdavio.core.api.models.StatusBaseModel

/** Where the web login starts, and the state id that guards its redirect against forgery. */
class PreLoginWebResponseModel(
    val launchUrl: String? = null,
    val forgeryStateId: String? = null,
) : StatusBaseModel()
