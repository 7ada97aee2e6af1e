package com.evdavio.apiclient.data.models.redirect

import com.evdavio.core.api.models.StatusBaseModel

/** The address a redirect leads to. */
class RedirectUrlModel(val redirection: String? = null) : StatusBaseModel()
