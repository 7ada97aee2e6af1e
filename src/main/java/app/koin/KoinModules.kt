package app.koin

import app.di3.appModule as appViewModelModule
import com.evdavio.core.api.API
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.flags.FeatureFlag
import cta.CtaNavigator
import di.modules.FooterDiModule
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import storage.LocalStorage

/** The Koin modules that the Application loads when it starts Koin. */
object KoinModules {

    /** The application-level view models. */
    val appModule = appViewModelModule

    /**
     * The app-wide singles that the DI modules (storage, feature flags, account, navigation)
     * reach through Koin. The flags are read afresh on each get, since the Application installs
     * them only after Koin has started. The Retrofit is the app's, for the server its setting names.
     */
    val koinMainModule = module {
        single { LocalStorage(androidContext()) }
        factory { FeatureFlag.getInstance() }
        single { AccountManagerProxy() }
        single { CtaNavigator() }
        factory<Retrofit> { API.retrofit }
    }

    /**
     * The sports feature's modules: the footer's. The others with source
     * (competition.di.CompetitionModule, app.velderio.di.diModule, app.inject.account.AccountModule)
     * are not built yet and nothing built resolves their definitions, so it includes none of them yet.
     */
    val koinVeldeRioModule = module { includes(FooterDiModule) }
}
