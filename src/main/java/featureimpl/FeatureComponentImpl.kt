package featureimpl

import moduleset.FeatureModule

/** A feature's component: its [module] and the holder's [dependencies]. */
class FeatureComponentImpl(val module: FeatureModule, val dependencies: Any)
