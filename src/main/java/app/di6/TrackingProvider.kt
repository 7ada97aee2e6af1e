/*
 * Has two branches: type 0 returns the Appsflyer unique id as a string, and every other type
 * assembles an AccountUseCase from an account repository, an OddsConverter and preferences. Which
 * of the three constructor values plays which role depends on the branch, so both providers must
 * match the cast each branch makes.
 */
package app.di6

import account.AccountUseCase
import android.content.Context
import app.di4.Factory
import app.di4.Provider2
import app.util.MiscUtils
import com.appsflyer.AppsFlyerLib
import com.evdavio.core.analytics.trackingtools.attribution.AttributionTrack
import com.evdavio.feature.auth.domain.data.repository.AccountRepository_Factory
import com.evdavio.feature.oddconverter.domain.OddsConverter
import preferences.PreferencesRepository
import javax.inject.Provider

class TrackingProvider(
    val module: Any,
    val provider: Provider<*>,
    val secondProvider: Provider<*>,
    val type: Int,
) : Factory<Any> {

    override fun get(): Any =
        when (type) {
            0 -> {
                val context = provider.get() as Context
                // The AttributionTrack is fetched but not kept, so its provider still runs before
                // the id is read.
                secondProvider.get() as AttributionTrack
                module as MiscUtils
                val applicationContext = context.applicationContext
                // the Appsflyer unique id, "null" when there is none
                AppsFlyerLib.getInstance().getAppsFlyerUID(applicationContext).toString()
            }

            else -> {
                // Here module is itself the repository factory, and its get builds the repository
                // directly.
                val repository = (module as AccountRepository_Factory).get()
                val oddsConverter = (provider as Provider2<*>).get() as OddsConverter
                val preferences = (secondProvider as Provider2<*>).get() as PreferencesRepository
                AccountUseCase(repository, oddsConverter, preferences)
            }
        }
}
