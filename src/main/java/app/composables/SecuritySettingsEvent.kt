/*
 * Lists each user action the security settings screen can emit; the screen handles BackPressed
 * itself and hands the rest to its navigator.
 */
package app.composables

sealed interface SecuritySettingsEvent {
    data object Open2FAOptin : SecuritySettingsEvent
    data object Open2FASettings : SecuritySettingsEvent
    data object OpenChangePassword : SecuritySettingsEvent
    data object OpenPasskeys : SecuritySettingsEvent
    data object UnlockBiometric : SecuritySettingsEvent
    data object OpenActiveSessions: SecuritySettingsEvent

    data object BackPressed : SecuritySettingsEvent
}
