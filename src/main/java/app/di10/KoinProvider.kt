/*
 * Carries the app context, and getKoin fetches Koin from the default global context on each call.
 */
package app.di10

import app.init.AppContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

class KoinProvider(
    val applicationContext: AppContext
) : KoinComponent {

    override fun getKoin(): Koin = KoinPlatformTools.defaultContext().get()
}
