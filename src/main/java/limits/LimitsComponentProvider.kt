package limits

import app.adapters.AccountModule
import app.di2.DependencyFactory
import app.di2.ProviderRegistry
import app.di.portal.TimeOutModule
import app.init.AppDependencies
import app.di2.AuthBindings
import app.session.SessionDependencies
import com.evdavio.rdl.RememberKeys
import components.ComponentProvider
import obrevo.di.TimeOutComponentImpl
import obrevo.di.GamblingSupportComponentImpl
import obrevo.di.ProviderInjector
import app.di.portal.ClientBuilder
import app.di.portal.ConfigBuilder
import app.util3.SupportModule
import app.di.GeneralServiceFactory
import app.di.providers.ModuleFactory
import app.di.providers.ResourceFactory
import app.di.providers2.SessionServiceFactory
import app.di4.Provider2
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import com.evdavio.feature.obrevo.domain.data.repository.TimeoutRepositoryImpl_Factory
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutBannerViewModelProvider
import obrevo.di.TimeOutBannerInjector
import obrevo.di.RealityCheckInjector
import obrevo.di.CancelWithdrawalInjector
import obrevo.di.AllowanceQuestionnaireInjector2
import app.search.SearchNavigator
import app.di.portal.RealityCheckModule
import app.di.portal.ObreVoModule
import obrevo.di.SelfExclusionInjector

/** The limits feature module: the components it registers at start, built from [dependencies]. */
class LimitsComponentProvider(private val dependencies: AppDependencies) : ComponentProvider {
    override fun components(): List<Any> = listOf(
        RememberKeys(dependencies.appComponent.ctaNavigator(), dependencies.appComponent.navigationRepository),
        TimeOutComponentImpl(TimeOutModule(), AccountModule(2), dependencies.appComponent),
        AuthBindings(object : SessionDependencies {
            override val retrofit get() = dependencies.appComponent.retrofit()
            override val storage get() = dependencies.appComponent.navigationRepository
            override val accountManagerProxy get() = dependencies.appComponent.accountManagerProxy()
        }).bindings().single().provider()!!,
        DependencyFactory<Any>(ProviderRegistry(dependencies.appComponent), 2)(),
        // The gambling-support page's view model, as the first commit's MiscLambda kind 0 builds it.
        ProviderInjector(GamblingSupportComponentImpl(ClientBuilder(), ConfigBuilder(), AccountModule(2), dependencies.appComponent), SupportModule(2)),
        timeOutBannerInjector(),
        RealityCheckInjector(GamblingSupportComponentImpl(ClientBuilder(), ConfigBuilder(), AccountModule(2), dependencies.appComponent), RealityCheckModule()),
        // The portal screens' injector, as the first commit's ActionThunk kind 1 builds it.
        CancelWithdrawalInjector(GamblingSupportComponentImpl(ClientBuilder(), ConfigBuilder(), AccountModule(2), dependencies.appComponent), SearchNavigator(1)),
        // The allowance questionnaire's injector, which the first commit's ProviderRegistry binds as AllowanceQuestionnaireInjector.
        AllowanceQuestionnaireInjector2(GamblingSupportComponentImpl(ClientBuilder(), ConfigBuilder(), AccountModule(2), dependencies.appComponent)),
        // The self-exclusion screen's injector, as the first commit's LazyFactory kind 1 builds it.
        SelfExclusionInjector(GamblingSupportComponentImpl(ClientBuilder(), ConfigBuilder(), AccountModule(2), dependencies.appComponent), ObreVoModule()),
    )

    /**
     * The time-out banner's injector, as the first commit's ProviderLambda kind 0 builds it: the
     * time-out repository over the portal's service and the push gateway, its time-out use case
     * and the account manager for the banner's view model.
     */
    private fun timeOutBannerInjector() = TimeOutBannerInjector().apply {
        val appComponent = dependencies.appComponent
        val module = TimeOutModule()
        val portalApi = object : Provider2<SaferGamblingPortalApiService.ObreVo> {
            override fun get(): SaferGamblingPortalApiService.ObreVo = appComponent.retrofit().create(SaferGamblingPortalApiService.ObreVo::class.java)
        }
        val timeoutService = GeneralServiceFactory(module, TimeOutBannerInjector.WebSocketProvider(appComponent), 1)
        val repository = SessionServiceFactory(module, TimeoutRepositoryImpl_Factory.create(portalApi, timeoutService), 1)
        viewModels = TimeOutBannerViewModelProvider(ResourceFactory(repository, 0), ModuleFactory(TimeOutBannerInjector.AccountManagerProvider(appComponent), 0))
    }
}
