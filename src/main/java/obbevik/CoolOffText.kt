package obbevik

/** The cooling-off text shown after a stake or loss limit is saved; empty when the server sends none. */
data class CoolOffText(val coolOffText: String)
