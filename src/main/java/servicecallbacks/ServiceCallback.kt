package servicecallbacks

/** One of the service component's steps, [kind] picking it. */
class ServiceCallback(val kind: Int)
