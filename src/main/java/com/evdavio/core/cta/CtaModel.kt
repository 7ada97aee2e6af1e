package com.evdavio.core.cta

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** A call to action that the server sends with a message, prompt or item; its kinds extend it. */
@JsonIgnoreProperties(ignoreUnknown = true)
open class CtaModel
