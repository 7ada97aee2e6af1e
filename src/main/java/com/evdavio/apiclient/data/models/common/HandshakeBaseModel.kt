package com.evdavio.apiclient.data.models.common

import com.evdavio.commons.domain.state.Handshake
import com.evdavio.core.api.models.StatusBaseModel

/** The answer to the app's opening handshake; status code 451 means the site is geo-blocked. */
class HandshakeBaseModel : StatusBaseModel() {
    /** The newer build the server offers, or null when this one is the latest. */
    var update: Handshake? = null
}
