package tortavex

/**
 * The history screen's texts, as the server sends them with the report's status: the button's label
 * for each state, the confirmation asked before a report is generated, and the notifications.
 * [downloadStarted] may hold `{file}`, which stands for the downloaded file's name.
 */
data class Translations(
    val generate: String = "",
    val generating: String = "",
    val download: String = "",
    val confirmTitle: String = "",
    val confirmSubtitle: String = "",
    val confirmMessage: String = "",
    val requested: String = "",
    val downloadStarted: String = "",
    val generalError: String = "",
)
