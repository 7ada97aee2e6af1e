package com.evdavio.apiclient.data.models.account.authweb

import com.evdavio.core.api.models.StatusBaseModel

/** Where the web sign-up starts, and the state id that guards its redirect against forgery. */
class PreSignUpWebResponseModel(
    val launchUrl: String? = null,
    val forgeryStateId: String? = null,
) : StatusBaseModel()
