package featureprovider

/** A host that holds the builder of a feature's component. */
interface FeatureComponentProvider {
    val builder: Any
}
