package com.evdavio.apiclient.data.models.common

import com.evdavio.core.api.models.StatusBaseModel

/** The answer to the app's opening handshake; status code 451 means the site is geo-blocked. */
class HandshakeBaseModel : StatusBaseModel()
