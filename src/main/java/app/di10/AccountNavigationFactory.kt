/*
 * Assembles an AccountNavigationHandler from six collaborators each time get is called. Three
 * navigations come from typed javax Provider instances. Two come from untyped providers whose
 * results are cast to AccountNavigation and StaticPagesNavigation. The account manager is built
 * through AccountManagerFactory's static provideAccountManager from the factory's module. Nothing
 * is cached here, so each call asks every provider again.
 */
package app.di10

import accountnav.AccountNavigationHandler
import app.di4.Factory
import app.di4.Provider2
import app.di4.ProviderFactory
import com.evdavio.commons.presentation.di.modules.AccountManagerModule
import coreproviders.AccountManagerFactory
import javax.inject.Provider
import navigation.AccountNavigation
import navigation.QuestionnaireNavigation
import navigation.ObreVoNavigation
import navigation.SowNavigation
import navigation.StaticPagesNavigation

class AccountNavigationFactory(
    koinProvider: KoinProvider,
    val obreVoNavigationProvider: Provider<ObreVoNavigation>,
    val questionnaireNavigationProvider: Provider<QuestionnaireNavigation>,
    val sowNavigationProvider: Provider<SowNavigation>,
    val accountNavigationProvider: ProviderFactory,
    val staticPagesNavigationProvider: Provider2<*>,
    val accountManagerFactory: AccountManagerFactory
) : Factory<AccountNavigationHandler> {

    override fun get(): AccountNavigationHandler {
        val obreVoNavigation = obreVoNavigationProvider.get()
        val questionnaireNavigation = questionnaireNavigationProvider.get()
        val sowNavigation = sowNavigationProvider.get()
        // This is an as cast, so if the untyped provider yields another type it throws
        // ClassCastException rather than giving null.
        val accountNavigation = accountNavigationProvider.get() as AccountNavigation
        val staticPagesNavigation = staticPagesNavigationProvider.get() as StaticPagesNavigation
        val accountManagerProxy = AccountManagerFactory.provideAccountManager(accountManagerFactory.module as AccountManagerModule)
        return AccountNavigationHandler(
            obreVoNavigation,
            questionnaireNavigation,
            sowNavigation,
            accountNavigation,
            staticPagesNavigation,
            accountManagerProxy
        )
    }
}
