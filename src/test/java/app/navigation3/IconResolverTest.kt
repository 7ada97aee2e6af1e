/*
 * Checks IconResolver's lookup. A known lowercase name maps to its drawable and a numeric string
 * goes through SportIcons. A name in another case, or an empty one, gives 0.
 */
package app.navigation3

import app.sporticons.SportIcons
import org.junit.Assert.assertEquals
import org.junit.Test

class IconResolverTest {

    @Test
    fun namedIconsSportIdsAndUnknownNames() {
        val resolve = IconResolver()
        assertEquals(R.drawable.ic_casino, resolve("casino"))
        assertEquals(SportIcons.iconFor(240), resolve("240"))
        assertEquals(0, resolve("Casino"))
        assertEquals(0, resolve(""))
    }
}
