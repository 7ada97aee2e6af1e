/*
 * Feeds a country list and a query into MobileNumberPrefixViewModel and reads the first value of
 * filteredCountries. A name query ranks the country named by it first, and a digits query matches
 * on dial code.
 */
package app.lambdas

import com.lamudi.phonefield.Country
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class MobileNumberPrefixViewModelTest {
    /**
     * The default locale is saved at construction and restored after the test, because setDefault
     * changes it for the whole JVM.
     */
    private val locale = Locale.getDefault()

    @After
    fun restore() = Locale.setDefault(locale)

    @Test
    fun aNameQueryRanksTheNamedCountryFirstAndADialCodeQueryMatchesTheCode() = runBlocking {
        // The UK locale is fixed before the view model is built so that matching on names does not
        // depend on the machine's locale.
        Locale.setDefault(Locale.UK)
        val viewModel = MobileNumberPrefixViewModel()
        viewModel.countries.value = listOf(
            Country("io", "British Indian Ocean Territory", 246), Country("in", "India", 91), Country("gb", "UK", 44),
        )
        viewModel.query.value = "india"
        // "india" matches India by name and ranks it first. British Indian Ocean Territory follows
        // because its name contains "Indian", and UK does not match.
        assertEquals(listOf("in", "io"), viewModel.filteredCountries.first().map { it.code })
        viewModel.query.value = "44"
        // The digits query matches only the dial code 44, so neither 246 nor 91 is returned.
        assertEquals(listOf("gb"), viewModel.filteredCountries.first().map { it.code })
    }
}
