package com.evdavio.feature.auth.domain.data.models

/** A form field the server describes (address or personal details): its key and hint. */
sealed interface Field {
    val keycode: String?
    val hint: String?
}

/** A free-text field with its rules: required, length range, and blocked digits or symbols. */
data class TextField(
    override val keycode: String?,
    override val hint: String?,
    val required: Boolean?,
    val initialValue: String,
    val minLength: Int?,
    val maxLength: Int?,
    val blockNumericCharacters: Boolean?,
    val blockSpecialCharacters: Boolean?,
) : Field

/** A field picked from a list; selectedPosition is -1 when nothing is picked. */
data class DropdownField(
    override val keycode: String?,
    override val hint: String?,
    val selectedPosition: Int,
    val options: List<DropdownItem>,
) : Field

data class DropdownItem(val id: String?, val title: String?)
