package live

/** The LiveViewModel factory over its [creator]. */
class LiveFactoryImpl(val creator: LiveViewModelCreator) : LiveViewModel.Factory
