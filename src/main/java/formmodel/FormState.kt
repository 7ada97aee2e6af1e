package formmodel

/** A one-field form: the field's [label] and how it shows ([style]). */
class FormState(val label: String, val style: Style) {

    /** Plain, or marked as in error. */
    enum class Style { Default, Error }
}
