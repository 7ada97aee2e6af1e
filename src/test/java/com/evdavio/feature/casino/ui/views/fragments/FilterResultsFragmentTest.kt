/*
 * Starts the app's local server with two casino games, opens FilterResultsFragment with two picked
 * tags, and drives its view model through UI events while polling the state flow. Removing one of
 * two tags reloads the games for the remaining tag. Removing the last tag only closes the filter
 * sheet and leaves the tags and games as they were. The await helper idles the main looper between
 * reads, because loading runs through it.
 */
package com.evdavio.feature.casino.ui.views.fragments

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.callbacks2.ActionDispatcher
import app.filters.FilterResultsUiEvent
import app.tags.CasinoTag
import appserver.AppServer
import com.evdavio.bettingapp.presentation.views.activities.MainActivityTest
import com.evdavio.feature.casino.ui.FilterSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.App::class)
class FilterResultsFragmentTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    /**
     * Polls for up to 5 seconds. Each round idles the main looper, reads a value, returns it as
     * soon as it meets the condition, and otherwise sleeps 10 ms. On timeout it returns one last
     * read instead of failing, so the assertion that follows reports the mismatch.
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
    fun removingATagReloadsTheGamesOfTheRestAndRemovingTheLastOnlyClosesTheSheet() {
        // Game 1 is tagged "table" and game 4 is tagged "slots", so each picked tag below matches
        // exactly one game.
        server.casinoGames += listOf(
            AppServer.CasinoGame(1, 5, "Roulette Royale", listOf("table")),
            AppServer.CasinoGame(4, 7, "Starburst", listOf("slots")),
        )
        val slots = CasinoTag(10, "slots", 1, "games")
        val table = CasinoTag(11, "table", 1, "games")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = FilterResultsFragment.newInstance("Picked", listOf(slots, table))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val model = fragment.viewModel
        // With both tags picked, both games load; the ids are sorted because the order they arrive
        // in is not fixed.
        assertEquals(listOf(1L, 4L), await({ model.state.value.games.map { it.id }.sorted() }) { it.size == 2 })

        // Calls into the fragment with UI events, as its views would.
        val onEvent = ActionDispatcher(fragment, 13)
        onEvent(FilterResultsUiEvent.TagRemoved(table))
        // With only "slots" left, only game 4 matches.
        assertEquals(listOf(4L), await({ model.state.value.games.map { it.id } }) { it.size == 1 })
        assertEquals(listOf(slots), model.state.value.selectedTags)

        // These checks read the state right away, with no await: closing the sheet must neither
        // reload games nor drop the last tag.
        onEvent(FilterResultsUiEvent.TagRemoved(slots))
        assertEquals(FilterSheet.Closed, model.state.value.filterSheet)
        assertEquals(listOf(slots), model.state.value.selectedTags)
        assertEquals(listOf(4L), model.state.value.games.map { it.id })
    }
}
