package com.evdavio.feature.auth.domain.data.models

/**
 * What the registration and password forms collect, filled in row by row.
 */
class AccountCreationModel {
    var password: String? = null
    var mobileNumber: String? = null
    var mobileNumberCountryName: String? = null
    var address1: String? = null
    var address2: String? = null
    var address3: String? = null
    var address4: String? = null
    var postcode: String? = null
}
