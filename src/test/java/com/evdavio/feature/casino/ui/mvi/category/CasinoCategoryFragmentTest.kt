/*
 * Shows CasinoCategoryFragment for the "live-casino" slug over an AppServer holding one component
 * with games 1 and 2. Connectivity is faked through the shadow ConnectivityManager. Offline, the
 * fragment shows a no-connection message. After going online and tapping that message, the games
 * load as two clickable Compose cards and the message hides. Tapping the second card launches game
 * 2 at the server's play link.
 */
package com.evdavio.feature.casino.ui.mvi.category

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.view.children
import app.di.factories2.MixedDependencyFactory
import app.init.AppContext
import appserver.AppServer
import com.evdavio.bettingapp.presentation.views.activities.MainActivityTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.awaitMain
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.App::class)
class CasinoCategoryFragmentTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    @Test
    fun theLobbysGamesShowOnlyOnceOnlineAndATappedGameIsLaunched() {
        val games = listOf(mapOf("id" to 1), mapOf("id" to 2))
        // One component whose payload lists the two games; its other fields hold empty banners, an
        // empty url and a horizontal direction.
        server.categoryComponents["live-casino"] = listOf(mapOf("payload" to mapOf("games" to games, "banners" to emptyList<Any>(),
            "label" to "Live", "useLargeImages" to false, "url" to "", "direction" to "horizontal")))
        // Registers both ids with the server, as GameLauncherTest does for game 7 before its
        // launch.
        server.games += listOf(1L, 2L)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val deps = (activity.application as AppContext).getDeps()
        MixedDependencyFactory.provideCtaNavigator(deps.navigationModule).setProcessor(deps.webNavigationCtaProcessorProvider.get())
        val manager = activity.getSystemService(ConnectivityManager::class.java)!!
        // Replaces the active network's capabilities: with on they carry NET_CAPABILITY_INTERNET,
        // and without it the set is empty.
        fun online(on: Boolean) = shadowOf(manager).setNetworkCapabilities(manager.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { if (on) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })

        // Goes offline before the fragment is added, so its first load already sees no connection.
        online(false)
        val fragment = CasinoCategoryFragment.newInstance(casinoLobbySlug = "live-casino", categoryName = "Live casino")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The message is the last TextView among the root view group's direct children.
        val message = (fragment.requireView() as ViewGroup).children.filterIsInstance<TextView>().last()
        // Offline no request goes out (it would show the loading state): the page says it is offline.
        assertEquals(View.VISIBLE to "No connection. Check your network and try again.", message.visibility to message.text.toString())

        online(true)
        // Clicking the offline message retries the load now that the network is up.
        message.performClick()
        // A lambda, so each call re-reads the semantics tree; the cards are the nodes that carry
        // an OnClick action.
        val cards = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode).filter { SemanticsActions.OnClick in it.config } }
        awaitMain { cards().size == 2 }
        assertEquals(listOf(1L, 2L), fragment.games.map { it.id })
        assertEquals(View.GONE, message.visibility)

        // Invokes the second card's click action directly, which is game 2.
        cards()[1].config[SemanticsActions.OnClick].action!!.invoke()
        awaitMain { shadowOf(activity.application).peekNextStartedActivity() != null }
        assertEquals("${server.baseUrl}casino/play/2?session=1", shadowOf(activity.application).nextStartedActivity.dataString)
    }
}
