/*
 * Hand-wires the contact-us screens: the component keeps its constructor dependencies, builds two
 * memoized providers once per instance, and fills fields on a fragment or activity when its inject
 * method is called. Values come from appDeps (Retrofit, session, feature flag, Intercom and
 * account services) and pass through small Provider adapters and factories into view-model
 * factories. Each DoubleCheck provider is shared across calls on the same component. Objects built
 * inside the inject methods are new on each call. An inject method must run before its target
 * reads the fields it sets.
 */
package app.contactus.di

import app.api.services.AccountSecurityApiServiceFactory
import app.api.services.CustomerConsentApiServiceFactory
import app.di.providers2.AppServiceFactory
import app.di.providers2.RepositoryFactory
import jalvedor.JalvedorServiceModule
import com.evdavio.feature.account.domain.data.repository.AccountTranslationsRepository
import com.evdavio.feature.contactus.domain.data.repository.IntercomTicketRepositoryImpl
import com.evdavio.feature.contactus.ui.presentation.activities.ContactUsActivity
import com.evdavio.feature.contactus.ui.presentation.fragments.ContactUsFragment
import com.evdavio.feature.contactus.ui.presentation.fragments.RequestCallbackFragment
import com.google.android.gms.internal.measurement.Y1_2
import dagger.internal.Preconditions
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import network.NetworkModule
import odds.OddsComponentBuilderState
import options.ContactOptionsProvider
import providers.SwitchingProvider
import text.TextFieldText
import ticketing.SubmitTicketUseCase
import viewmodels.ContactUsViewModelFactory
import viewmodels.RequestCallbackViewModelFactory

class ContactUsComponent(
    private val apiFactory: Y1_2,
    module: JalvedorServiceModule,
    private val viewModule: NetworkModule,
    private val appDeps: OddsComponentBuilderState,
) : PromotionViewModel {
    /**
     * DoubleCheck caches the first value from SwitchingProvider, so every injectRequestCallback on
     * this component receives the same instance. SessionProvider defers appDeps.getSession until
     * its get is called.
     */
    private val repositoryProvider =
        DoubleCheck.provider(SwitchingProvider(module, SessionProvider(appDeps), 0))
    /**
     * Two levels of caching apply here. The inner AppServiceFactory, fed Retrofit through
     * RetrofitProvider, is memoized, and so is the outer RepositoryFactory built on it.
     */
    private val flagProvider =
        DoubleCheck.provider(RepositoryFactory(module, DoubleCheck.provider(AppServiceFactory(module, RetrofitProvider(appDeps), 2)), 1))

    /**
     * Adapts appDeps to Provider and reads Retrofit on each get rather than capturing it at
     * construction.
     */
    class RetrofitProvider constructor(
        private val appDeps: OddsComponentBuilderState,
    ) : Provider<Any> {
        override fun get(): Any = appDeps.getRetrofit()
    }

    /**
     * Like RetrofitProvider, it reads the session lazily on each get.
     */
    class SessionProvider(private val appDeps: OddsComponentBuilderState) : Provider<Any> {
        override fun get(): Any = appDeps.getSession()
    }

    /**
     * getFeatureFlag is called twice, once for ContactOptionsProvider and once for the fragment
     * field.
     */
    override fun injectContactUsFragment(fragment: ContactUsFragment) {
        fragment.contactOptionsProvider = ContactOptionsProvider(appDeps.getFeatureFlag())
        fragment.featureFlag = appDeps.getFeatureFlag()
    }

    override fun injectRequestCallback(fragment: RequestCallbackFragment) {
        fragment.featureFlag = appDeps.getFeatureFlag()
        // The first two arguments are the component-wide cached instances. The Intercom repository
        // and SubmitTicketUseCase are created fresh for each fragment.
        fragment.viewModelFactory = RequestCallbackViewModelFactory(
            repositoryProvider.get(),
            flagProvider.get(),
            SubmitTicketUseCase(IntercomTicketRepositoryImpl(appDeps.getIntercomApi()))
        )
    }

    override fun injectActivity(activity: ContactUsActivity) {
        val accountApiService = appDeps.getAccountApiService()
        // The account service goes through Preconditions.checkNotNullFromComponent before it reaches the
        // repository.
        Preconditions.checkNotNullFromComponent(accountApiService)
        val retrofit = appDeps.getRetrofit()
        val api1 = apiFactory
        // Consent and security services both receive apiFactory. Consent uses the Retrofit read
        // above, and security reads Retrofit again from appDeps.
        activity.viewModelFactory = ContactUsViewModelFactory().apply {
            getSecurityTranslations = TextFieldText(
                AccountTranslationsRepository(
                    accountApiService,
                    CustomerConsentApiServiceFactory.provideCustomerConsentApiService(api1, retrofit),
                    AccountSecurityApiServiceFactory.provideAccountSecurityApiService(api1, appDeps.getRetrofit())
                )
            )
        }
    }

    /**
     * Returns the same appDeps object passed to the constructor.
     */
    override fun getAppDependencies() = appDeps
}
