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

/** One personal-details field: free text with its rules, or a pick from [dropdown]. */
class PersonalDetailsFieldItem(
    val key: String? = null,
    val hint: String? = null,
    val value: String? = null,
    val mandatory: Boolean? = null,
    val minLength: Int? = null,
    val maxLength: Int? = null,
    val blockNumericCharacters: Boolean? = null,
    val blockSpecialCharacters: Boolean? = null,
    val dropdown: List<DropdownItemModel>? = null,
)
