package servicehandlers

/** One of the service component's handlers, [kind] picking it. */
class ServiceHandler(val kind: Int)
