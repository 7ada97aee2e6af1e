package com.evdavio.apiclient.data.models.account

/** The server's address form for a country: its fields, in order, and their texts by key. */
class AddressFieldsResponse(
    val result: AddressFieldsResult? = null,
)

class AddressFieldsResult(
    val country: String? = null,
    val fields: List<AddressFieldItem>? = null,
    val translations: Map<String, String>? = null,
)

/** One field of a server-described form: free text with its rules, or a pick from [dropdown]. */
class AddressFieldItem(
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

/** An option of a form field's list: its id and the value shown and stored. */
class DropdownItemModel(
    val id: String? = null,
    val value: String? = null,
)
