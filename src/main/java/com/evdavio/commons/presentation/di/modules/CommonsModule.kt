package com.evdavio.commons.presentation.di.modules

import android.app.Application

/** The commons module of the app's DI: the [application], and the bus its provider hands out ([inject.BusProvider]). */
class CommonsModule(val application: Application)
