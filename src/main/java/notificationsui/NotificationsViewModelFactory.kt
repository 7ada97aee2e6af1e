package notificationsui

import javax.inject.Provider

/** Holds what the notifications view model is built from: its use case and the app state. */
class NotificationsViewModelFactory(
    @JvmField val useCaseProvider: Provider<*>,
    @JvmField val appStateProvider: Provider<*>,
)
