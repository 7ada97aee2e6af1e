package subscriber

import com.evdavio.core.bus.Bus

/** Listens to the app's event [bus] for the cashier. */
class BusSubscriber(val bus: Bus)
