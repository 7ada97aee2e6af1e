package text

object StringChecks {
    /** True when the text holds at least one character that is not whitespace. */
    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()
}
