package app.di2

import app.di.portal.ConfigBuilder
import appcomponent.AppComponent
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import com.evdavio.feature.obrevo.ui.viewmodels.StakeAndObbeVikViewModel
import com.evdavio.feature.obrevo.ui.views.fragments.StakeAndObbeVikFragment
import javax.inject.Provider
import obrevo.di.StakeLimitsInjector
import stakelimits.StakeObbeVikInteractor
import viewmodel.ViewModelFactory

/**
 * The stake limits screen's component: its view model over the limits service of the app's
 * Retrofit, in the currency of the signed-in account.
 */
class StakeLimitsInjectorImpl(private val appComponent: AppComponent) : StakeLimitsInjector {

    /** The form that is handed the casino data source and config builder too; it keeps only [appComponent]. */
    @Suppress("UNUSED_PARAMETER")
    constructor(dataSource: CasinoDataSource, configBuilder: ConfigBuilder, appComponent: AppComponent) : this(appComponent)

    override fun injectStakeAndObbeVikFragment(fragment: StakeAndObbeVikFragment) {
        fragment.viewModelFactory = ViewModelFactory(mapOf(StakeAndObbeVikViewModel::class.java to Provider {
            StakeAndObbeVikViewModel().apply {
                interactor = StakeObbeVikInteractor(
                    appComponent.accountManagerProxy(),
                    appComponent.retrofit().create(SaferGamblingPortalApiService.StakeLimits::class.java),
                )
            }
        }))
    }
}
