package app.translations

/** The crack-the-code counter's texts. */
object CodeCounterStrings {
    /**
     * [openStatusText] is shown beside the status icon while the codes are still open;
     * [counterLabel] beside the number of codes once they are not.
     */
    data class CounterTranslations(
        val openStatusText: String,
        val counterLabel: String,
    )
}
