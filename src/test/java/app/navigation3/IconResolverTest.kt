package app.navigation3

import com.evdavio.bettingapp.R
import org.junit.Assert.assertEquals
import org.junit.Test

class IconResolverTest {
    private val resolve = IconResolver()

    @Test
    fun namedIdsGetTheirIconNumericIdsTheSportIconAnythingElseNone() {
        assertEquals(R.drawable.ic_casino, resolve("casino"))
        assertEquals(R.drawable.ic_sports, resolve("240"))
        assertEquals(0, resolve("Casino"))
        assertEquals(0, resolve(""))
    }
}
