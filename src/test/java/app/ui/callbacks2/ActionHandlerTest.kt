/*
 * Checks that ActionHandler over a PhoneCountryProvider returns the country whose code matches.
 */
package app.ui.callbacks2

import app.phone.PhoneCountryProvider
import com.lamudi.phonefield.Country
import org.junit.Assert.assertSame
import org.junit.Test

class ActionHandlerTest {

    @Test
    fun phoneCountryIsTheCodesOrElseTheFirst() {
        val gb = Country("gb", "United Kingdom", 44)
        val ie = Country("ie", "Ireland", 353)
        val pick = ActionHandler(PhoneCountryProvider(listOf(gb, ie)), 5)

        // assertSame checks identity, so the listed instance itself must come back.
        assertSame(ie, pick("ie"))
        // An unknown code falls back to the first country.
        assertSame(gb, pick("zz"))
    }
}
