package com.evdavio.commons.presentation.di.modules

import appbase.BaseApplication
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

/**
 * Returns the same shared default Koin instance as KoinProvider.
 */
class KoinApplicationProvider(val application: BaseApplication) : KoinComponent {
    override fun getKoin(): Koin = KoinPlatformTools.defaultContext().get()
}
