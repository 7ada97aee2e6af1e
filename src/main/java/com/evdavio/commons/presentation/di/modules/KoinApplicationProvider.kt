package com.evdavio.commons.presentation.di.modules

import appbase.BaseApplication
import koinsupport.KoinAccess

/**
 * Returns the same shared default Koin instance as KoinProvider.
 */
class KoinApplicationProvider(val application: BaseApplication) : KoinAccess {
    override fun getKoin() = KoinAccess.Default.koin()
}
