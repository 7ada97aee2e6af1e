package app.navigation

import app.composables.SecuritySettingsEvent
import com.evdavio.core.bus.Bus

/** Hands the security settings screen's navigation events to whoever listens on the app's bus. */
class SecuritySettingsNavigator(private val bus: Bus) {
    fun navigate(event: SecuritySettingsEvent) {
        bus.post(event)
    }
}
