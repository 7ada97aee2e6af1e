package com.evdavio.commons.presentation.di.modules

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The DI module of the dispatcher that the location use cases run their blocking lookups on. */
object DispatcherModule {
    /** The IO dispatcher, as the platform location source's neighbours use. */
    @JvmStatic
    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
