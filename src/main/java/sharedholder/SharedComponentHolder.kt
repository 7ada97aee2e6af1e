package sharedholder

/** Holds the dependencies from which the shared feature components are built. */
interface SharedComponentHolder {
    val dependencies: Any?
}
