package startup

import startupviewmodel.StartupViewModelCreator

/** The startup screen's view-model factory over its [creator]. */
class StartupFactoryImpl(val creator: StartupViewModelCreator)
