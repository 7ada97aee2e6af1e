/*
 * Starts Koin with the app's main module on a CtaTestApp, sets the web navigation processor on the
 * CTA navigator and launches game 7 through the app's game launcher. The launch must end in an
 * ACTION_VIEW intent whose data is the server's play link for that game. The test polls the main
 * looper until the intent appears.
 */
package com.evdavio.feature.casino.domain

import android.content.Intent
import app.di.factories2.MixedDependencyFactory
import app.init.CtaTestApp
import app.koin.KoinModules
import appserver.AppServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.awaitMain

@RunWith(RobolectricTestRunner::class)
@Config(application = CtaTestApp::class)
class GameLauncherTest {
    private val server = AppServer.start()

    @After
    fun stop() {
        // Koin is global, so it is stopped here as well as before startKoin, which keeps tests
        // from sharing one container.
        stopKoin()
        server.stop()
    }

    @Test
    fun aLaunchedGameOpensAtTheLinkTheServerGivesIt() {
        val app = RuntimeEnvironment.getApplication() as CtaTestApp
        stopKoin() // a test before may have left its Koin running
        startKoin { androidContext(app); modules(KoinModules.koinMainModule) }
        val deps = app.getDeps()
        MixedDependencyFactory.provideCtaNavigator(deps.navigationModule).setProcessor(deps.webNavigationCtaProcessorProvider.get())
        // Registers game 7 with the server; launch(7) below asks for this id.
        server.games.add(7)

        deps.gameLauncherProvider.get().launch(7)

        var opened: Intent? = null
        // nextStartedActivity removes the intent from the queue as it returns it, so the intent is
        // kept in opened once seen.
        awaitMain { shadowOf(app).nextStartedActivity?.also { opened = it } != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        // The link is built on the server's own base URL, with the game id in the path.
        assertEquals("${server.baseUrl}casino/play/7?session=1", opened!!.dataString)
    }
}
