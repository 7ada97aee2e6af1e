package com.evdavio.core.cta

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/** A call to action that the server sends with a message, prompt or item; its kinds extend it. Serializable so that
 * a message carrying one can travel in a Bundle. */
@JsonIgnoreProperties(ignoreUnknown = true)
open class CtaModel : Serializable
