package injectorentry

/** Holds the dependencies from which the injector component is built. */
interface InjectorEntryPoint {
    val dependencies: Any
}
