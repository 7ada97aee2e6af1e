/*
 * Runs ProblemCheckListRepositoryImpl end to end against the AppServer test server, using the
 * service that GamblingSupportComponentImpl provides rather than a stub. The server starts with
 * each test instance and is stopped after each test together with Koin, so every test begins with
 * only the cards it adds.
 */
package com.evdavio.feature.obrevo.domain.data.repository

import apiresult.ApiResult
import app.adapters.AccountModule
import app.di.portal.ClientBuilder
import app.di.portal.ConfigBuilder
import appserver.AppServer
import com.evdavio.apiclient.data.models.account.sgp.PortalCardModel
import com.evdavio.feature.obbevik.ui.fragment.ObbeVikTestApp
import kotlinx.coroutines.runBlocking
import obrevo.di.GamblingSupportComponentImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ObbeVikTestApp::class)
class ProblemCheckListServerTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        // Clears the global Koin context so that the next test can start its own without a clash.
        stopKoin()
    }

    @Test
    fun theCheckListIsTheServersPortalCardOfThatNameOverTheSupportComponentsService() = runBlocking {
        server.portalCards += mapOf("name" to "limits", "title" to "Stake limits")
        // The "limits" card comes first, so the lookup has to skip it and match on the name field.
        server.portalCards += mapOf("name" to "gamcheck", "title" to "Is gambling a problem?", "longDescription" to "Ten questions")
        // The portal's service as the limits module's support component builds it.
        val app = RuntimeEnvironment.getApplication() as ObbeVikTestApp
        val component = GamblingSupportComponentImpl(ClientBuilder(), ConfigBuilder(), AccountModule(2), app.getDeps().appComponent)
        val repository = ProblemCheckListRepositoryImpl(component.supportCardsProvider.get())

        val card = (repository.getProblemCheckList("gamcheck") as ApiResult.Success<PortalCardModel>).value
        // Comparing a pair checks the title and the long description in one assertion.
        assertEquals("Is gambling a problem?" to "Ten questions", card.title to card.longDescription)
        // Unlike the stubbed test, the translations call reaches a live server here and succeeds.
        assertTrue(repository.getTranslations() is ApiResult.Success)
    }
}
