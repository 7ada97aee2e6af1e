package dialog

/** What the success dialog shows: its title, the visit line, and the support card's [link] and [logo]. */
data class SuccessDialogModel(val title: String?, val visit: String?, val link: String?, val logo: String?)
