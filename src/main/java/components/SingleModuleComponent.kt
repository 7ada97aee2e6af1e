package components

import modules.BaseModule

/** A feature component built from one [module] and the holder's [dependencies]. */
class SingleModuleComponent(val module: BaseModule, val dependencies: Any)
