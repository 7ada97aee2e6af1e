package pushui

/** The push view model's factory as the component installs it, over [delegateFactory]. */
class PushViewModelFactoryImpl(@JvmField val delegateFactory: PushViewModelFactory)
