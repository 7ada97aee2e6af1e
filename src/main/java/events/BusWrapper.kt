package events

import com.evdavio.core.bus.Bus

/** The app's event [bus], as the casino's bindings hand it on. */
class BusWrapper(val bus: Bus)
