package notificationsui

/** The notifications view model's factory as the component installs it, over [delegateFactory]. */
class NotificationsViewModelFactoryImpl(@JvmField val delegateFactory: NotificationsViewModelFactory)
