/*
 * Loads six bet builder fixtures from a local AppServer into a FixturesFragment and checks the
 * list order and the paging. Fixture n starts at 1,000,000 × (7 − n), so Match 6 starts at
 * 1,000,000 and Match 1 at 6,000,000; soonest first puts Match 6 at the top. The first page shows
 * five matches followed by a Show more row, and clicking that row brings in Match 1. The server is
 * started inside the test and stopped in finally, while Koin is stopped after each test.
 */
package com.evdavio.feature.betbuilderfixtures.ui.views.fragments

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.leaderboard.di.ServiceModule
import appserver.AppServer
import com.evdavio.bettingapp.R
import com.evdavio.bettingapp.presentation.views.activities.MainActivityTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.awaitMain

@RunWith(RobolectricTestRunner::class)
// A tall screen, so that a page of rows and the show-more row are all laid out.
@Config(application = MainActivityTest.App::class, qualifiers = "h800dp")
class FixturesFragmentTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun theFixturesShowSoonestFirstAndShowMoreBringsTheNextPage() {
        val server = AppServer.start()
        try {
            (1..6).forEach { n ->
                server.fixtures += mapOf("id" to "$n", "name" to "Match $n", "startTime" to 1_000_000L * (7 - n), "meetingDescription" to "Group A")
            }
            // The bet builder's repository comes from the leaderboard module, as the app loads it.
            loadKoinModules(ServiceModule.module)
            val fragment = FixturesFragment()
            // visible() attaches the window, so the RecyclerView is measured and laid out and its
            // rows exist as children.
            Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
                .supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            // Both lambdas re-read the list and its rows on every call, because the rows change
            // when the next page arrives.
            val list = { (fragment.requireView() as ViewGroup).getChildAt(0) as RecyclerView }
            val titles = {
                (0 until list().childCount).map { list().getChildAt(it) }
                    .map { it.findViewById<TextView>(R.id.title)?.text?.toString() ?: (it as TextView).text.toString() }
            }
            awaitMain { list().childCount > 0 }
            assertEquals(listOf("Match 6", "Match 5", "Match 4", "Match 3", "Match 2", "Show more"), titles())

            // Child 5 is the Show more row, after the five matches.
            list().getChildAt(5).performClick()
            awaitMain { titles().size == 6 && titles().last() == "Match 1" }
        } finally {
            server.stop()
        }
    }
}
