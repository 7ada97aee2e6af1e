package terms

/** A terms-and-conditions entry shown as a tappable card with its [title] and a chevron. */
data class TermsLinkModel(val title: String)
