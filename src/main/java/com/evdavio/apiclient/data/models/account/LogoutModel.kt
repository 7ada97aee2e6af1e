package com.evdavio.apiclient.data.models.account

import com.evdavio.core.api.models.StatusBaseModel

/** The answer to a logout. */
class LogoutModel : StatusBaseModel()
