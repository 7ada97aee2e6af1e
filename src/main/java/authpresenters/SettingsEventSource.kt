package authpresenters

import com.evdavio.core.bus.Bus

/** Where a settings row's events go: the app's [bus]. */
class SettingsEventSource(val bus: Bus)
