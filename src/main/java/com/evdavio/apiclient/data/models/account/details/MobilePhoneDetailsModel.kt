package com.evdavio.apiclient.data.models.account.details

/** The customer's mobile number, whether it is verified and whether SMS two-factor login is on. */
class MobilePhoneDetailsModel(
    val value: String? = null,
    val isVerified: Boolean = false,
    val isSms2faActive: Boolean = false,
)
