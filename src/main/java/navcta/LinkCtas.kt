package navcta

import ctamodel.Cta

/** The calls to action that open a link. */
sealed class LinkCtas : Cta {
    /** Opens the web page at [url]; [type] is the product page the link belongs to, if any. */
    data class ExternalUrlCta(val url: String, val type: String?) : LinkCtas()
}
