package configentry

/** Holds the dependencies from which the config component is built. */
interface ConfigEntryPoint {
    val dependencies: Any
}
