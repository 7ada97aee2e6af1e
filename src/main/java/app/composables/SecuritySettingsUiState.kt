package app.composables

/** What the security settings screen shows; [settings] is null until they are loaded. */
data class SecuritySettingsUiState(val settings: SecuritySettings? = null) {

    data class SecuritySettings(val biometricsFlags: BiometricsFlags)

    /** [promptOffered]: biometric sign-in is off, so the app still offers it. */
    data class BiometricsFlags(val promptOffered: Boolean)
}
