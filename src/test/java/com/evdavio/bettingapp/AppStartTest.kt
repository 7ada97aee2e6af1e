package com.evdavio.bettingapp

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import org.robolectric.RuntimeEnvironment
import appserver.AppServer
import appserver.AppServer.InPlayEvent
import com.evdavio.bottombar.data.model.Section
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryFragment
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.feature.auth.ui.activities.AuthenticationActivity
import com.evdavio.feature.splash.ui.view.activities.SplashActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.koin.core.context.stopKoin
import org.junit.After
import testsupport.awaitFrames
import testsupport.awaitMain
import testsupport.clickable
import testsupport.nodes

/**
 * The start, as the README's start command runs it: the Application that the manifest names is
 * created, the launcher SplashActivity is launched, the Activity it starts is followed, and the screen
 * that shows (the start section's content from the server) is printed and saved to target/start-screen.png;
 * then each bottom-bar item is tapped, as a user goes on from there.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BvApplication::class)
class AppStartTest {

    @Test
    fun startsThroughTheSplashToTheMainScreenWhoseBottomBarShowsEachSection() {
        val server = AppServer.start()
        // What the main screen loads: its top tabs, the bet builder's fixtures (the start section), the sports menu and
        // home, the events in play, the two casino lobbies' games and an offer.
        server.topNavigation += mapOf("id" to "1", "label" to "Live Casino", "cta" to mapOf("type" to "PRODUCT", "product" to "LIVE_CASINO"), "position" to 0)
        server.topNavigation += mapOf("id" to "2", "label" to "Log in", "cta" to mapOf("type" to "ACCOUNT", "action" to "LOGIN"), "position" to 1)
        for ((section, label) in listOf("SPORTS" to "Sports", "IN_PLAY" to "In-Play", "CASINO" to "Casino", "LIVE_CASINO" to "Live", "OFFERS" to "Offers", "MY_BETS" to "My Bets"))
            server.bottomBarItems += mapOf("section" to section, "label" to label)
        server.myBets += AppServer.MyBet("1", 1, null)
        server.fixtures += mapOf("id" to "1", "name" to "England v France", "startTime" to 1_000_000L, "meetingDescription" to "Group A")
        server.sportsNavigation += mapOf("items" to listOf(mapOf("label" to "Football", "icon" to "sport-1", "children_links" to emptyList<Any>())))
        server.sportsHome = emptyList()
        server.inPlayEvents += InPlayEvent(1, "Football", 10, "Premier League", "Arsenal v Chelsea", "Arsenal", "Chelsea", "Match Result",
            listOf("Arsenal" to 2.5, "Chelsea" to 2.9))
        server.lobbyCategories["casino"] = emptyList()
        for ((lobby, game) in listOf("casino" to 1, "live-casino" to 2)) server.categoryComponents[lobby] = listOf(mapOf("payload" to
            mapOf("games" to listOf(mapOf("id" to game)), "banners" to emptyList<Any>(), "label" to lobby, "useLargeImages" to false, "url" to "", "direction" to "horizontal")))
        server.offers += mutableMapOf<String, Any?>("id" to "1", "title" to "Free bet", "summary" to "", "imageLink" to "", "ribbon" to "",
            "status" to "PENDING", "statusLabel" to "", "timeLeft" to "")
        val app = RuntimeEnvironment.getApplication()
        assertEquals(BvApplication::class.java.name, app.applicationInfo.className)
        assertTrue(app is BvApplication)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_COARSE_LOCATION)
        val network = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(network).setNetworkCapabilities(network.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        awaitMain { splash.isFinishing }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val controller = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible()
        val main = controller.get()
        awaitMain { "England v France" in texts(main) }
        println("Showing: ${main.javaClass.name}")
        val file = screenshot(main, File("target/start-screen.png"))
        println("Screenshot: ${file.absolutePath}")
        assertTrue(file.length() > 0)

        // A top tab runs its call to action: a product opens its section (through the main screen's intent), the login its screen.
        val shown = { main.supportFragmentManager.findFragmentById(R.id.main_fragment_container) }
        val tabs = main.findViewById<ViewGroup>(R.id.main_tab_view)!!
        val tab = { label: String -> tabs.children.first { (it as TextView).text == label } }
        awaitMain { tabs.childCount == 2 }
        tab("Live Casino").performClick()
        controller.newIntent(shadowOf(app).nextStartedActivity)
        awaitMain { (shown() as? CasinoCategoryFragment)?.games?.map { it.id } == listOf(2L) }
        tab("Log in").performClick()
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // Each of the server's bottom-bar items shows its section's screen with the server's content.
        val bar = main.findViewById<View>(R.id.main_bottom_bar)!!
        for ((label, content) in listOf("Sports" to "Football", "In-Play" to "Arsenal v Chelsea", "Offers" to "Free bet")) {
            awaitFrames({ texts(main) }) { clickable(bar, label) != null }
            clickable(bar, label)!!()
            awaitMain { content in texts(main) }
        }
        // Casino is the casino home, its lobby's page first; Live is the live lobby's page.
        for ((label, game) in listOf("Casino" to 1L, "Live" to 2L)) {
            clickable(bar, label)!!()
            awaitMain { (shown()?.childFragmentManager?.fragments?.firstOrNull() ?: shown() as? CasinoCategoryFragment)
                .let { it as? CasinoCategoryFragment }?.games?.map { it.id } == listOf(game) }
        }
        assertEquals(Section.LIVE_CASINO, main.section)
        // Signed in, the my-bets item counts the customer's open bets.
        (app as BvApplication).getDeps().appComponent.accountManagerProxy().signIn("7")
        awaitFrames({ texts(main) }) { clickable(bar, "My Bets") != null && "1" in texts(main) }
        server.stop()
    }

    /** The texts on the screen: its text views' and its Compose nodes'. */
    private fun texts(activity: Activity): List<String> {
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.children?.flatMap { views(it) }?.toList() ?: emptyList())
        val all = views(activity.window.decorView)
        val roots = all.mapNotNull { it as? RootForTest }
        // Robolectric draws no frames here, so a lazy list lays out the rows it gains only on a layout pass.
        roots.forEach { (it as View).requestLayout() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        return all.filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() } +
            roots.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
    }

    @After
    fun stop() {
        stopKoin()
    }

    private fun screenshot(activity: Activity, file: File): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
