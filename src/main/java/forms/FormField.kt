package forms

/** A field of a form that a reducer keeps: its id and the value typed or picked. */
sealed class FormField {
    abstract val id: String

    data class Input(override val id: String, val value: String = "") : FormField()
}
