package com.evdavio.feature.account.ui.presentation.views.custom

import com.evdavio.core.bus.Bus

/** The safer-gambling settings as an event of the app's bus, for the screens that show them. */
class SaferGamblingSettings {
    companion object {
        /** Posts the settings on [bus] to whoever subscribes to them. */
        @JvmStatic
        fun publishSettings(bus: Bus) = bus.post(SaferGamblingSettings())
    }
}
