package com.evdavio.apiclient.data.models.account.historyfile

/** The answer to a history file request, with the [translations] of the texts shown meanwhile. */
data class HistoryFileCreation(val translations: Translations) {
    /** [pendingPopUp] is the text of the pop-up shown while the file is being made. */
    data class Translations(val pendingPopUp: String)
}
