package com.evdavio.feature.auth.domain.data.models

/**
 * What the registration and password forms collect, filled in row by row.
 */
class AccountCreationModel {
    var password: String? = null
    var mobileNumber: String? = null
    var mobileNumberCountryName: String? = null
}
