package servicecomponents

import servicecallbacks.ServiceCallback
import servicehandlers.ServiceHandler

/** The service feature's generated component: its step, its handler and its holder's dependencies. */
class ServiceComponentImpl(val callback: ServiceCallback, val handler: ServiceHandler, val dependencies: Any)
