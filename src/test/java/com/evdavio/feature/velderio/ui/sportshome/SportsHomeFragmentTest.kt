/*
 * Drives the sports home fragment against a local AppServer, reading the Compose semantics tree to
 * find texts and click actions. The server's sportsNavigation and sportsHome data are set before
 * show, which starts Koin and adds the fragment to a plain activity. texts forces a layout pass
 * and advances the main looper before collecting, and tap invokes the click action of the node
 * holding a label. After each test the server and Koin are stopped, so the next test can start
 * both again.
 */
package com.evdavio.feature.velderio.ui.sportshome

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.init.DispatchingFunction1
import appserver.AppServer
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.feature.velderio.R
import cta.CtaNavigator
import offers.OffersCtaProcessor
import offers.OffersNavigation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.awaitFrames
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class SportsHomeFragmentTest {

    /**
     * A fresh server for each test instance, released in stop.
     */
    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    /**
     * Builds one navigation item as a map: the children become its children_links list, every item
     * uses icon "sport-1", and cta stays null unless given.
     */
    private fun item(label: String, vararg children: Map<String, Any?>, cta: Map<String, Any?>? = null) =
        mapOf("label" to label, "icon" to "sport-1", "children_links" to children.toList(), "cta" to cta)

    /** The fragment in an activity, under the app's Koin modules. */
    private fun show(): AppCompatActivity {
        startKoin { androidContext(RuntimeEnvironment.getApplication()); DispatchingFunction1(0)(this) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SportsHomeFragment()).commitNow()
        return activity
    }

    /**
     * Walks the unmerged semantics tree from the Compose root found under the decor view; with no
     * Compose root yet, it yields an empty list.
     */
    private fun all(activity: AppCompatActivity) = root(activity.window.decorView)?.let { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()

    private fun texts(activity: AppCompatActivity): List<String> {
        // Robolectric draws no frames here, so the list lays out the rows it gains or loses only on a layout pass.
        (root(activity.window.decorView) as View).requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        // Only non-empty text entries are kept, so nodes with blank text never shift the expected
        // order.
        return all(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }.filter { it.isNotEmpty() }
    }

    /**
     * Picks the first node nodes() returns that has a click action and holds the label somewhere
     * in its own subtree, so tapping a label clicks the node that contains it; with no match,
     * first throws and the test fails.
     */
    private fun tap(activity: AppCompatActivity, label: String) = all(activity).first { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && nodes(node).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun showsTheServersSportsOverItsComponentsAGroupTapShowsAndHidesItsEntriesAndAnEntryTapRunsItsCta() {
        // Football has one child entry and no CTA; Tennis has no children and an OFFERS CTA, which
        // the last tap of the test checks.
        server.sportsNavigation += mapOf("items" to listOf(item("Football", item("Premier League")), item("Tennis", cta = mapOf("type" to "OFFERS"))))
        val outcome = mapOf("text" to "2.0", "supportText" to "", "legDescriptions" to listOf("Leg A"))
        val event = mapOf("id" to 7, "desc" to "Saturday races", "time" to 0, "opponentADesc" to "", "opponentBDesc" to "", "inPlay" to false,
            "outcomes" to mapOf("title" to "", "subtitle" to "", "markets" to listOf(mapOf("outcomes" to listOf(outcome)))))
        // One SPORT component holding one event with a single market and outcome; the texts
        // expected after the sports list are this event's description and its leg description.
        server.sportsHome = listOf(mapOf("type" to "SPORT", "payload" to mapOf("type" to "BRARATRO", "eventDetailsURL" to "", "events" to listOf(event))))
        val activity = show()
        // Waits for the component's last text, which means both the navigation list and the home
        // component have loaded.
        awaitFrames({ texts(activity) }) { "Leg A" in texts(activity) }
        assertEquals(listOf("Football", "Tennis", "Saturday races", "Leg A"), texts(activity))

        // The first tap expands Football, placing Premier League directly after it; the second tap
        // collapses it, restoring the original list.
        tap(activity, "Football")
        awaitFrames({ texts(activity) }) { "Premier League" in texts(activity) }
        assertEquals(listOf("Football", "Premier League", "Tennis", "Saturday races", "Leg A"), texts(activity))
        tap(activity, "Football")
        awaitFrames({ texts(activity) }) { "Premier League" !in texts(activity) }
        assertEquals(listOf("Football", "Tennis", "Saturday races", "Leg A"), texts(activity))

        // An entry's call to action goes to the app's CTA navigator, here with the offers' processor as the app registers it.
        val app = RuntimeEnvironment.getApplication()
        GlobalContext.get().get<CtaNavigator>().setProcessor(OffersCtaProcessor(OffersNavigation(app, MainActivity::class.java.name)))
        tap(activity, "Tennis")
        // The navigator starts the activity named in OffersNavigation, and the CTA's type arrives
        // as the product-page extra.
        assertEquals("OFFERS", shadowOf(app).nextStartedActivity.getStringExtra(MainActivity.EXTRA_PRODUCT_PAGE))
    }

    @Test
    fun aHomeTheServerCannotGiveShowsTheErrorInPlaceOfTheList() {
        // No home data is put on the server in this test, so loading fails; the error view becomes
        // visible and the list is gone.
        val activity = show()
        val error = activity.requireViewById<View>(R.id.sports_home_error)
        awaitFrames({ error.visibility }) { error.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.sports_home_list).visibility)
    }
}
