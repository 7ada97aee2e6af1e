/*
 * Checks that CollapseSportAction emits exactly one CollapsedSport carrying the sport id and row
 * count it was given, then completes.
 */
package app.navigation3

import org.junit.Assert.assertEquals
import org.junit.Test

class CollapseSportActionTest {

    @Test
    fun collapsingASportSendsOneChangeWithItsRowsToRemove() {
        val changes = CollapseSportAction("tennis", 4).buildItems().toList().blockingGet()
        assertEquals(listOf(CollapsedSport("tennis", 4)), changes)
    }
}
