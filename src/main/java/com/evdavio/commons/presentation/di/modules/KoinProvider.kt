package com.evdavio.commons.presentation.di.modules

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

/**
 * Returns the shared Koin instance from Koin's default context.
 */
class KoinProvider : KoinComponent {
    override fun getKoin(): Koin = KoinPlatformTools.defaultContext().get()
}
