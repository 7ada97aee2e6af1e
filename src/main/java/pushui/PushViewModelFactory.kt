package pushui

import javax.inject.Provider

/** Holds what the push view model is built from: the push use case's provider. */
class PushViewModelFactory(@JvmField val pushUseCaseProvider: Provider<*>)
