/*
 * Hosts CasinoSearchFragment in a plain activity with an AppServer holding four casino games and
 * submits three queries through its SearchView. "ROULETTE" finds games 1 and 3 but not game 2, the
 * bingo game on studio 172. "blackjack" matches nothing, which shows the no-results view and
 * empties the games. After the server stops, "starburst" fails and the recent searches show
 * instead. Results arrive asynchronously, so await idles the main looper and polls for them.
 */
package com.evdavio.feature.casino.ui.mvi.search

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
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
import searchbinding.CasinoSearchBinding

@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.App::class)
class CasinoSearchFragmentTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    /**
     * Idles the main looper, then reads what and returns the value once until accepts it, sleeping
     * 10 ms between tries. After 5 seconds it returns one last reading anyway, leaving the
     * assertion to fail.
     */
    private fun <T> await(what: () -> T, until: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            what().let { if (until(it)) return it }
            Thread.sleep(10)
        }
        return what()
    }

    @Test
    fun aSubmittedQueryFindsTheServersGamesButPragmaticBingoAndNoGameShowsNoResults() {
        // Games 1 to 3 have roulette in the title, and game 2 is on studio 172 in the bingo
        // category.
        server.casinoGames += listOf(
            AppServer.CasinoGame(1, 5, "Roulette Royale", listOf("table")),
            AppServer.CasinoGame(2, 172, "Bingo Roulette", listOf("bingo")),
            AppServer.CasinoGame(3, 5, "Lightning roulette", listOf("live")),
            AppServer.CasinoGame(4, 7, "Starburst", listOf("slots")),
        )
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CasinoSearchFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding as CasinoSearchBinding

        assertEquals(View.VISIBLE, binding.trySearchingText.visibility)
        // The upper-case query still finds "Lightning roulette", so matching ignores case.
        binding.searchView.setQuery("ROULETTE", true)
        // Waits for a non-empty list, then checks that it holds exactly games 1 and 3.
        assertEquals(listOf(1L, 3L), await({ fragment.games.map { it.id } }) { it.isNotEmpty() })
        // The search's progress bar hid the hint while it ran, and went once the games came.
        assertEquals(View.GONE, binding.trySearchingText.visibility)
        assertEquals(View.GONE, binding.searchProgressBar.visibility)
        // Neither the no-results view nor the recent searches show while there are results.
        assertEquals(View.GONE, binding.emptyState.noResults.visibility)
        assertEquals(View.GONE, binding.recentSearches.recent.visibility)

        binding.searchView.setQuery("blackjack", true)
        assertEquals(View.VISIBLE, await({ binding.emptyState.noResults.visibility }) { it == View.VISIBLE })
        // A search with no matches also clears the previous games.
        assertEquals(emptyList<Any>(), fragment.games)

        // A search the server can't answer shows the recent searches again, without a no-results text.
        server.stop()
        // Submitted after the server stopped, so the request fails instead of returning an empty
        // list.
        binding.searchView.setQuery("starburst", true)
        assertEquals(View.VISIBLE, await({ binding.recentSearches.recent.visibility }) { it == View.VISIBLE })
        assertEquals(View.GONE, binding.emptyState.noResults.visibility)
    }
}
