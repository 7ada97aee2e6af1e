/*
 * Runs the full MainActivity, switches it to its Casino section and exercises CasinoHomeFragment
 * against an AppServer that casinoHome fills with one lobby category, one supplier and game
 * components. The tests follow three separate paths from that home. The first picks the Slots
 * category and opens the collections sheet, whose second card launches game 4. The second opens
 * the filter dialog, checks the only supplier and clears it again. The third submits a search that
 * replaces the home with CasinoSearchFragment. Views are found by walking the view tree, and
 * Compose cards through the semantics tree.
 */
package com.evdavio.feature.casino.ui.mvi.home

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.semantics.SemanticsActions
import app.di.factories2.MixedDependencyFactory
import app.init.AppContext
import appserver.AppServer
import com.evdavio.bettingapp.R
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.bettingapp.presentation.views.activities.MainActivityTest
import com.evdavio.bottombar.data.model.Section
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchFragment
import com.evdavio.feature.casino.ui.views.dialogs.FilterDialogFragment
import com.evdavio.feature.casino.ui.views.fragments.GameCollectionsFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import searchbinding.SearchResultsBinding
import testsupport.awaitMain
import testsupport.nodes
import testsupport.root

/** The casino home as the main screen's Casino section shows it, over the stand-in server's lobby. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.App::class)
class CasinoHomeFragmentTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    /**
     * Builds a one-component category response listing the given game ids; the payload's other
     * fields are empty or fixed.
     */
    private fun games(vararg ids: Int) = listOf(mapOf("payload" to mapOf("games" to ids.map { mapOf("id" to it) },
        "banners" to emptyList<Any>(), "label" to "", "useLargeImages" to false, "url" to "", "direction" to "horizontal")))

    /** The main screen, online, switched to its Casino section as the bottom bar's item does. */
    private fun casinoHome(): Pair<MainActivity, CasinoHomeFragment> {
        // One category named Slots; its games are stored under the key "slots" a few lines down.
        server.lobbyCategories["casino"] = listOf(mapOf("name" to "Slots", "url" to "casino/slots"))
        server.lobbySuppliers["casino"] = listOf("Studio A")
        // The casino key holds game 1 and the slots key holds games 3 and 4, the exact lists the
        // first test expects.
        server.categoryComponents["casino"] = games(1)
        server.categoryComponents["slots"] = games(3, 4)
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        // The network is set online before MainActivity is built.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val deps = (app as AppContext).getDeps()
        MixedDependencyFactory.provideCtaNavigator(deps.navigationModule).setProcessor(deps.webNavigationCtaProcessorProvider.get())
        // The position is CASINO's index in Section.entries with DEFAULT removed, not its ordinal.
        MainActivity.onPositionSelected(main, Section.entries.filter { it != Section.DEFAULT }.indexOf(Section.CASINO))
        awaitMain { main.supportFragmentManager.findFragmentById(R.id.main_fragment_container) is CasinoHomeFragment }
        return main to main.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as CasinoHomeFragment
    }

    /**
     * Depth-first list of a view and all its descendants, with the view itself first; a view that
     * is not a group contributes only itself.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    /**
     * Clicks the first view in that order whose text equals text; first throws
     * NoSuchElementException if no view matches.
     */
    private fun tap(view: View, text: String) = views(view).first { (it as? TextView)?.text == text }.performClick()

    @Test
    fun theHomeShowsItsItemsAndTheLobbysCategoryPagesAndTheCollectionsSheetLaunchesTheCategorysGames() {
        // Ids 1, 3 and 4 cover every game the lobby components list.
        server.games += listOf(1L, 3L, 4L)
        val (main, home) = casinoHome()
        // Signed out: the games placeholder, the header, no favourites, the footer.
        assertEquals(listOf(HomeEvents.HomeListItem(emptyList()), HomeEvents.HomeHeaderItem, HomeEvents.FavouriteItem(false), HomeEvents.HomeFooterItem), home.items)
        // Game 1 comes from the casino category loaded for the home.
        awaitMain { home.games.map { it.id } == listOf(1L) }

        tap(home.requireView(), "Slots")
        // Tapping Slots swaps the home's games for the slots category's 3 and 4.
        awaitMain { home.games.map { it.id } == listOf(3L, 4L) }
        tap(home.requireView(), "Collections")
        // Idling lets the sheet's fragment transaction run before the sheet is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = main.supportFragmentManager.findFragmentByTag("GAME_COLLECTIONS") as GameCollectionsFragment
        // The sheet opens for the selected category, slots.
        assertEquals("slots", sheet.args!!.categoryId)
        // Each call forces a layout and advances the main looper by 16 ms so the cards get drawn,
        // then collects the clickable semantics nodes.
        val cards = {
            root(sheet.requireView())!!.let { (it as View).requestLayout(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .filter { SemanticsActions.OnClick in it.config }
        }
        awaitMain { cards().size == 2 }
        // The second card is game 4.
        cards()[1].config[SemanticsActions.OnClick].action!!.invoke()
        awaitMain { shadowOf(main.application).peekNextStartedActivity() != null }
        assertEquals("${server.baseUrl}casino/play/4?session=1", shadowOf(main.application).nextStartedActivity.dataString)
    }

    @Test
    fun theFilterDialogPicksTheLobbysSuppliersAndClearsThemAll() {
        val (_, home) = casinoHome()
        // Waits until the home has filters before tapping Filter.
        awaitMain { home.filters.isNotEmpty() }
        tap(home.requireView(), "Filter")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = home.childFragmentManager.findFragmentByTag("FilterDialog") as FilterDialogFragment
        (views(dialog.requireView()).first { it is CheckBox } as CheckBox).performClick()
        assertEquals(listOf("Studio A"), home.selectionStore!!.selectedIds())
        tap(dialog.requireView(), "Clear all")
        shadowOf(Looper.getMainLooper()).idle()
        // Clear all empties the selection and dismisses the dialog.
        assertEquals(emptyList<String>() to false, home.selectionStore!!.selectedIds() to dialog.isAdded)
    }

    @Test
    fun theHomesSearchOpensTheCasinoSearchWhoseResultsPageShowsTheGamesFound() {
        // One game titled "Book of Gold"; the query "book" below matches it.
        server.casinoGames += AppServer.CasinoGame(5, 1, "Book of Gold", listOf("slots"))
        val (main, home) = casinoHome()
        (views(home.requireView()).first { it is SearchView } as SearchView).setQuery("book", true)
        awaitMain { (main.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as? CasinoSearchFragment)?.searchResults?.games?.isNotEmpty() == true }
        val results = (main.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as CasinoSearchFragment).searchResults!!
        // Game 5 is found and the try-searching hint is gone.
        assertEquals(listOf(5L) to View.GONE, results.games.map { it.id } to (results.binding as SearchResultsBinding).trySearchingText.visibility)
    }
}
