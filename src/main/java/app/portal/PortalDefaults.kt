package app.portal

/** Sizes shared by the safer-gambling portal's widgets. */
object PortalDefaults {
    /** The width, in dp, of a selected option's mark. */
    const val SELECTED_WIDTH = 2F
}
