package app.signup.ui

import country.CountryInfo
import org.junit.Assert.assertEquals
import org.junit.Test

/** The form's text and country callbacks, as the sign-up fields hand them to onAction. */
class SignupInputCallbacksTest {

    private val sent = mutableListOf<Any?>()

    @Test
    fun searchTextIsWrappedInTextChangedOnlyForKindZero() {
        SearchInputCallback({ sent += it }, 0).invoke("Lon")
        SearchInputCallback({ sent += it }, 1).invoke("Lon")

        assertEquals(listOf(SignupAction.TextChanged("Lon"), "Lon"), sent)
    }

    @Test
    fun aPickedCountryIsSentAsRecordWrapper() {
        val result = ValueMapper({ sent += it }, 1).invoke(CountryInfo("GB"))

        assertEquals(listOf(SignupAction.RecordWrapper(CountryInfo("GB"))), sent)
        assertEquals(Unit, result)
    }

    @Test
    fun dateDigitsAreForwardedWithoutSeparatorsUpToEightCharacters() {
        val digits = ValueMapper({ sent += it }, 0)

        digits("12-34-56")
        digits("12/34/5678")

        // The 10-character input is dropped before its separators are stripped.
        assertEquals(listOf("123456"), sent)
    }
}
