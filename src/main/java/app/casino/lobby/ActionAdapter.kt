package app.casino.lobby

import com.evdavio.core.bus.Bus

/** What a rendered dialog's rows act through: the app's event [bus]. */
class ActionAdapter(val bus: Bus)
