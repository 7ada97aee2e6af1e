package app.dependencies

import app.components.ComponentInjector
import app.components.ScreenComponent

/** The profit-and-loss screen's way back to the module that holds its [ScreenComponent]. */
class ScreenDependency(val module: ComponentInjector<ScreenComponent>)
