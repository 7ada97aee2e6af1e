package panel

/** The texts a panel shows: its title, its message and the words on its two buttons. */
data class PanelLabels(
    val title: String,
    val message: String,
    val primaryButton: String,
    val secondaryButton: String,
)
