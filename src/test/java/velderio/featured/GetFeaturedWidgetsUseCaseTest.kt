/*
 * Starts BvApplication under Robolectric against AppServer, with the server holding a widget of
 * two items. The test takes GetFeaturedWidgetsUseCase from the global Koin context and fetches
 * that widget. It then checks that CompetitionHolder and CompetitionRepositoryWrapper, each
 * fetched separately, hold the same competition repository.
 */
package velderio.featured

import appserver.AppServer
import com.evdavio.bettingapp.BvApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BvApplication::class)
class GetFeaturedWidgetsUseCaseTest {
    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        // stopKoin clears the global context that the application started, so the next test's
        // application can start Koin again.
        stopKoin()
    }

    @Test
    fun theStartedAppsKoinFetchesAWidgetsItemsAsWidgetModelsOverSharedRepositories() = runBlocking {
        RuntimeEnvironment.getApplication()
        // Two items are served under the home-featured key, so the use case must return two
        // widgets.
        server.widgets["home-featured"] = listOf(mapOf("payload" to mapOf("id" to 1)), mapOf("payload" to mapOf("id" to 2)))
        val koin = GlobalContext.get()

        val widgets = koin.get<GetFeaturedWidgetsUseCase>()("home-featured")

        assertEquals(2, widgets.size)
        // Holder and wrapper are new on each request, over the one competition repository.
        assertSame(koin.get<CompetitionHolder>().competitionRepository, koin.get<CompetitionRepositoryWrapper>().competitionRepository)
    }
}
