package footerui

/**
 * The sponsor logos bundled with the app, by the icon name the server gives. The project bundles
 * none, so each sponsor's logo is loaded from its image address.
 */
object SponsorIcons {
    /** The drawable for [icon], or -1 when none is bundled. */
    fun resourceFor(icon: String): Int = -1
}
