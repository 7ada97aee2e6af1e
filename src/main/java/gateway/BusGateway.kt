package gateway

import com.evdavio.core.bus.Bus

/** The cashier's way onto the app's event [bus]. */
class BusGateway(val bus: Bus)
