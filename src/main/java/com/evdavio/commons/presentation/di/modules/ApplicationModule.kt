package com.evdavio.commons.presentation.di.modules

import android.app.Application
import org.koin.core.component.KoinComponent

/** The application module of the app's DI: the [application] itself, and Koin's app-wide singles. */
class ApplicationModule(val application: Application) : KoinComponent
