package featurecomponent

/** A feature's component, made from the builder its provider holds. */
class FeatureComponent(val builder: Any)
