package com.evdavio.commons.presentation.di.modules

import org.koin.core.component.KoinComponent

/** The core module of the app's DI: it hands out the app-wide objects (the bus) that Koin holds. */
class CoreModule : KoinComponent
