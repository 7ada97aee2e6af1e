/*
 * Feeds argument bundles, and a null bundle, to the section lookup and checks which bottom-bar
 * section each maps to.
 */
package app.contactus

import android.os.Bundle
import androidx.core.os.bundleOf
import com.evdavio.bottombar.data.model.Section
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J10: the bottom-bar section a casino screen belongs to, read from its arguments (SwitchFunction kind 1). */
@RunWith(RobolectricTestRunner::class)
class CasinoSectionTest {
    private fun section(args: Bundle?) = SwitchFunction(1).invoke(args)

    @Test
    fun liveCasinoSlugWinsThenLotteryThenCasino() {
        // A live-casino slug gives LIVE_CASINO even with the lottery category present, and another
        // slug with lottery gives DEFAULT. A category alone, here roulette, or no bundle at all
        // falls back to CASINO.
        assertEquals(Section.LIVE_CASINO, section(bundleOf("casinoLobbySlugKey" to "live-casino", "categoryName" to "lottery")))
        assertEquals(Section.DEFAULT, section(bundleOf("casinoLobbySlugKey" to "slots", "categoryName" to "lottery")))
        assertEquals(Section.CASINO, section(bundleOf("categoryName" to "roulette")))
        assertEquals(Section.CASINO, section(null))
    }
}
