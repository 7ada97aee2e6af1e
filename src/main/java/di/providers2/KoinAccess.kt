package di.providers2

import org.koin.core.component.KoinComponent

// Koin component backed by the global Koin instance.
class KoinAccess : KoinComponent
