package com.evdavio.apiclient.data.models.account.details

/** Who the customer is, how to reach them, and their account's number. */
class AccountDetailsPayloadModel(
    val firstName: String? = null,
    val lastName: String? = null,
    val dateOfBirth: String? = null,
    val username: String? = null,
    val mobilePhone: MobilePhoneDetailsModel = MobilePhoneDetailsModel(),
    val email: EmailDetailsModel = EmailDetailsModel(),
    val nationality: String? = null,
    val address: AddressDetailsModel = AddressDetailsModel(),
    val accountNumber: String? = null,
)
