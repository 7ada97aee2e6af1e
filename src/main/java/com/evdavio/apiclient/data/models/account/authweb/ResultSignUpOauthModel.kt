package com.evdavio.apiclient.data.models.account.authweb

import com.evdavio.core.api.models.StatusBaseModel

/** What the identity provider knows of the customer who signed up with it. */
class ResultSignUpOauthModel(val identity: Identity = Identity()) : StatusBaseModel() {

    /** The date of birth as the provider gives it, parsed by the app's standard date format. */
    class Identity(
        val email: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val dateOfBirth: String? = null,
        val sex: String? = null,
        val countryIsoCode: String? = null,
    )
}
