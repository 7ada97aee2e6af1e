package com.evdavio.apiclient.data.models.account.settings

import com.evdavio.core.api.models.StatusBaseModel

/** The authenticator set-up: [TotpSetup.key] is the secret to copy, [TotpSetup.authenticatorUrl] the authenticator app's page. */
class TotpSetupResponseModel(val payload: TotpSetup? = null) : StatusBaseModel() {
    class TotpSetup(val key: String = "", val authenticatorUrl: String = "")
}
