package serviceentry

/** Holds the dependencies from which the service component is built. */
interface ServiceEntryPoint {
    val dependencies: Any
}
