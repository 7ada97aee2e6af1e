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
    /** The address's country: its id (empty: none chosen), ISO code, and its county's and state's ids (0: none). */
    val countryId: String
        get() = chosenCountryId
    private var chosenCountryId = ""
    var countryISO: String? = null
    var countyId = 0
    var stateId = 0

    fun setCountryId(id: String) {
        chosenCountryId = id
    }
}
