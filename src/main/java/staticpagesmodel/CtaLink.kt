package staticpagesmodel

/** A static page's call-to-action link; [action] names the static page it opens. */
data class CtaLink(val action: String)
