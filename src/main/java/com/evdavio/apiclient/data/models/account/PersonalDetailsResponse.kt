package com.evdavio.apiclient.data.models.account

/** The server's personal-details form: the country, its fields in order, and their texts by key. */
class PersonalDetailsResponse(
    val result: PersonalDetailsResult? = null,
)

class PersonalDetailsResult(
    val country: String? = null,
    val fields: List<PersonalDetailsFieldItem>? = null,
    val translations: Map<String, String>? = null,
)

/** A personal-details field is a field of the same server-described form as an address field. */
typealias PersonalDetailsFieldItem = AddressFieldItem
