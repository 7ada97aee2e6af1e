package com.evdavio.apiclient.data.models.account.details

/** The customer's address, its verification state and whether it may be changed (and why not). */
class AddressDetailsModel(
    val value: String? = null,
    val country: String? = null,
    val isVerified: Boolean = false,
    val isPending: Boolean = false,
    val isUpdatable: Boolean = false,
    val message: String? = null,
)
