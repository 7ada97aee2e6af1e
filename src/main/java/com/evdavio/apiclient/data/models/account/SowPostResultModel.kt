package com.evdavio.apiclient.data.models.account

import com.evdavio.core.api.models.StatusBaseModel

/** The answer to a submitted source-of-wealth form: the texts of the page shown next. */
class SowPostResultModel(val translations: Map<String, Any?> = emptyMap()) : StatusBaseModel()
