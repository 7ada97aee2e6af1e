package signupform

import androidx.compose.ui.text.input.KeyboardType
import app.signup.ui.ConsentItem
import app.signup.ui.DropdownOption

/**
 * One input of the new sign-up form. [error] is the server's word on the value last sent; [showHint]
 * turns on once the customer has left the field, and then the hint under it says whether it holds.
 */
sealed class FormField {
    abstract val id: String
    abstract val error: String?

    /** A field holds when the server found nothing wrong with it. */
    open fun isValid(): Boolean = error == null

    data class Text(
        override val id: String,
        val value: String,
        val placeholder: String?,
        val label: String?,
        override val error: String?,
        val inputType: KeyboardType,
        val showHint: Boolean,
    ) : FormField()

    data class Radio(override val id: String, val label: String?, val options: List<String>, val selected: String?,
                     override val error: String?) : FormField()

    /** Digits typed into [mask], whose letters stand for them, e.g. "DD/MM/YYYY". */
    data class Masked(
        override val id: String,
        val value: String,
        override val error: String?,
        val mask: String,
        val label: String?,
        val inputType: KeyboardType,
        val showHint: Boolean,
    ) : FormField()

    data class Phone(
        override val id: String,
        val value: String,
        val placeholder: String?,
        override val error: String?,
        val prefix: String?,
        val label: String?,
        val inputType: KeyboardType,
        val showHint: Boolean,
    ) : FormField()

    data class Dropdown(override val id: String, val label: String?, val options: List<DropdownOption>, val value: String,
                        val placeholder: String?, override val error: String?) : FormField()

    data class Consent(
        override val id: String,
        val checked: Boolean,
        val title: String,
        override val error: String?,
        val description: String?,
        val items: List<ConsentItem>,
        val isExpanded: Boolean,
    ) : FormField()

    /** A text with a button beside it, e.g. a code to send again. */
    data class Action(override val id: String, val value: String, val actionLabel: String, override val error: String?,
                      val label: String?, val showHint: Boolean) : FormField()

    data class Address(
        override val id: String,
        val value: String,
        val suggestions: List<String>,
        val placeholder: String?,
        override val error: String?,
        val isLoading: Boolean,
        val label: String?,
        val showHint: Boolean,
    ) : FormField()

    data class Country(
        override val id: String,
        val country: CountryOption?,
        val label: String?,
        override val error: String?,
        val selectedRegionId: String?,
        val regionLabel: String?,
        val regionError: String?,
    ) : FormField()

    data class Picker(override val id: String, val placeholder: String?, val label: String?, override val error: String?) : FormField()

    /** Several texts in one row (e.g. day, month, year); it holds when every part does. */
    data class Composite(override val id: String, val parts: List<Text>, val showHint: Boolean) : FormField() {
        override val error: String? get() = parts.firstNotNullOfOrNull { it.error }
    }

    data class Chips(
        override val id: String,
        val label: String?,
        val options: List<String>,
        val selected: List<String>,
        val allowMultiple: Boolean,
        val placeholder: String?,
        override val error: String?,
        val hint: String?,
    ) : FormField()
}

data class CountryOption(val code: String, val name: String, val regions: List<Region>?)

data class Region(val id: String, val name: String)

/** The fields shown side by side. */
data class FormRow(val fields: List<FormField>)

/** One step of the form. */
data class FormSection(val id: String, val title: String?, val subtitle: String?, val rows: List<FormRow>)
