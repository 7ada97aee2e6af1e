package onboarding

import storage.LocalStorage

/** The after-onboarding source over the app's [storage], with the [dateTimeProvider] it dates its entries by. */
class PostOnboardSource(val storage: LocalStorage, val dateTimeProvider: DateTimeProvider)
