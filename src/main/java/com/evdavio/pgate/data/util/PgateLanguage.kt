package com.evdavio.pgate.data.util

import com.evdavio.core.api.Config

/** The language that language-specific push-gateway topics end with: the API's language. */
fun getPgateLanguage(): String = Config.clientData.apiLanguage
