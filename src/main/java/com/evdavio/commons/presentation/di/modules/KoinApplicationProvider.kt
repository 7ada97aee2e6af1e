/*
 * A KoinComponent that looks up Koin in the default global context on every getKoin call.
 */
package com.evdavio.commons.presentation.di.modules

import app.init.AppContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

class KoinApplicationProvider(val application: AppContext) : KoinComponent {
    override fun getKoin(): Koin = KoinPlatformTools.defaultContext().get()
}
