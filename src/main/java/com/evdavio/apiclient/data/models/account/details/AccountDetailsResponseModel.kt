package com.evdavio.apiclient.data.models.account.details

import com.evdavio.core.api.models.StatusBaseModel

/** The customer's account details. */
class AccountDetailsResponseModel(val payload: AccountDetailsPayloadModel? = null) : StatusBaseModel()
