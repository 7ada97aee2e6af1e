/*
 * Adds a CasinoHomeFragment with one game to a Robolectric activity, then clicks a
 * CollectionsButtonClickListener built for a category with an empty id. It checks the
 * GAME_COLLECTIONS sheet that opens. The sheet should get the casino lobby, empty category texts
 * and the home fragment's games, and should report back to the home fragment. It should also keep
 * its arguments when the activity is recreated.
 */
package app.casino.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import categories.CasinoCategoryArgs
import com.evdavio.feature.casino.domain.models.Game
import com.evdavio.feature.casino.domain.models.Translations
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeFragment
import com.evdavio.feature.casino.ui.views.fragments.GameCollectionsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import com.evdavio.bettingapp.presentation.views.activities.MainActivityTest
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.App::class)
class CollectionsButtonClickListenerTest {

    /**
     * Stops the global Koin context so none carries over into the next test.
     */
    @After
    fun stopAppKoin() = stopKoin()

    @Test
    fun opensTheCollectionsSheetForTheLobbyWhenTheCategoryHasNoId() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val home = CasinoHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(home, "home").commitNow()
        // Set after the fragment is added, so the listener has to read the games at click time.
        home.games = listOf(Game(7))

        // The empty id is the case under test; the View passed in serves only as the click source.
        CollectionsButtonClickListener(CasinoCategoryArgs(""), home).onClick(View(activity))
        // Runs the transaction the click queued, so the sheet can be found by its tag.
        activity.supportFragmentManager.executePendingTransactions()

        val sheet = activity.supportFragmentManager.findFragmentByTag("GAME_COLLECTIONS") as GameCollectionsFragment
        // All eight category texts are null.
        val emptyTexts = Translations.Categories(null, null, null, null, null, null, null, null)
        assertEquals(GameCollectionsFragment.GameCollectionsArgs("casino", emptyTexts, listOf(Game(7))), sheet.args)
        assertSame(home, sheet.listener)

        // Recreated by the framework (a rotation), the sheet still has what it was opened with.
        controller.recreate()
        // The recreated activity has a new fragment manager, and the sheet restored there must
        // carry equal args.
        assertEquals(sheet.args, (controller.get().supportFragmentManager.findFragmentByTag("GAME_COLLECTIONS") as GameCollectionsFragment).args)
    }
}
