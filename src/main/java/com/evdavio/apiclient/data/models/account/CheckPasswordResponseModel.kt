package com.evdavio.apiclient.data.models.account

import com.evdavio.core.api.models.StatusBaseModel

/** The answer to a password check: its status says whether the password was right. */
class CheckPasswordResponseModel : StatusBaseModel()
