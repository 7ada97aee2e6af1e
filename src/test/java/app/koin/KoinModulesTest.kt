/*
 * Starts the app's Koin modules under Robolectric and checks which objects are shared. Separate
 * factory calls must reach one CTA navigator, storage and bus. The competition view model must get
 * a fresh resource provider each time but share one repository. Every test starts global Koin, and
 * the After hook stops it so the next test can start again.
 */
package app.koin

import app.di.factories2.MixedDependencyFactory
import app.di4.ProviderFactory
import com.evdavio.commons.presentation.di.modules.CoreModule
import com.evdavio.core.bus.Bus
import ctamodel.Cta
import com.evdavio.feature.velderio.competition.ui.CompetitionViewModel
import ctamodule.CtaNavigatorModule
import cta.CtaProcessor
import org.junit.After
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.LocalStorage
import storage.LocalStorageProvider
import storagemodule.StorageDelegate

@RunWith(RobolectricTestRunner::class)
class KoinModulesTest {
    /**
     * A Cta with no state, used as both the processor's class key and the value navigated to.
     */
    private object Deposit : Cta

    @After
    fun stop() = stopKoin()

    @Test
    fun theStartsNavigatorAndStorageAreOneInstanceWhicheverModuleReachesThem() {
        val app = RuntimeEnvironment.getApplication()
        startKoin { androidContext(app); modules(KoinModules.koinMainModule) }

        // The Application hands one navigator to AppNavigationManager and sets the CTA
        // processors on another call's result: both must be the same navigator.
        val handled = mutableListOf<Cta>()
        // A processor is set on the result of one call, and navigation happens on another call
        // with a new CtaNavigatorModule. The navigation only succeeds if both calls return the
        // same navigator.
        MixedDependencyFactory.provideCtaNavigator(CtaNavigatorModule(app)).setProcessor(object : CtaProcessor {
            override val ctaClass = Deposit::class
            override fun process(cta: Cta) { handled += cta }
        })
        // navigate returning true, together with the processor having recorded Deposit exactly
        // once, shows the processor found by Deposit's class handled it.
        assertTrue(MixedDependencyFactory.provideCtaNavigator(CtaNavigatorModule(app)).navigate(Deposit))
        assertSame(Deposit, handled.single())

        // setupLocalStorage gets Koin's LocalStorage; the storage module hands out that same one.
        assertSame(GlobalContext.get().get<LocalStorage>(), LocalStorageProvider.provideLocalStorage(StorageDelegate()))
    }

    @Test
    fun theCompetitionsViewModelTakesANewResourceProviderOverTheAppAndOneRepository() {
        val app = RuntimeEnvironment.getApplication()
        // The VeldeRio module is listed with the main module, since the competition view model's
        // dependencies are resolved across both.
        val koin = startKoin { androidContext(app); modules(KoinModules.koinVeldeRioModule, KoinModules.koinMainModule) }.koin

        val first = koin.get<CompetitionViewModel>()
        val second = koin.get<CompetitionViewModel>()

        // The resource provider must wrap the Application itself, not some other context.
        assertSame(app, first.resourceProvider.context)
        // Two gets give two view models with different resource providers, so that provider is
        // created fresh on each resolution.
        assertNotSame(first.resourceProvider, second.resourceProvider)
        // The repository is compared across two use cases that belong to different view models, so
        // one repository instance is shared across resolutions.
        assertSame(first.getCompetitionUseCase.competitionRepository, second.getCompetitionEventsUseCase.competitionRepository)
    }

    @Test
    fun theCoreModulesBusIsTheAppsOne() {
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(KoinModules.koinMainModule) }

        // The bus provided from CoreModule must be the same object as the static Bus instance.
        assertSame(Bus.getInstance(), ProviderFactory.provideBus(CoreModule()))
    }
}
