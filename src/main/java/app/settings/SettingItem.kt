package app.settings

/** A row of a settings list. */
sealed class SettingItem {
    /** A switch row; its changes are sent under [key]. */
    data class Toggle(val key: String) : SettingItem()
}
