package app.inject.qualifier

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/** The Koin qualifier of the application-wide CoroutineScope that the account definitions run their work in. */
val appScope: Qualifier = named("appScope")
