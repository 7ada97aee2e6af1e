package componentholder

/** A holder of a feature's components: the [dependencies] they are built from. */
interface FeatureComponentHolder {
    val dependencies: Any
}
