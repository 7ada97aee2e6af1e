/*
 * Checks two mappings chosen by ResponseMapper's constructor argument: country models to their ISO
 * codes, and a pushed casino-home event to an observable of results.
 */
package registration.form

import com.evdavio.apiclient.data.models.account.CountryModel
import com.evdavio.feature.casino.ui.mvi.home.HomeEvents
import com.evdavio.feature.casino.ui.mvi.home.HomeResults
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

class ResponseMapperTest {

    @Test
    fun phoneFieldCountriesBecomeTheirIsoCodesInOrder() {
        // Nulls are kept in place rather than filtered out, so the result lines up index for index
        // with the input.
        val codes = ResponseMapper(0).invoke(listOf(CountryModel("GB"), CountryModel(null), CountryModel("IE")))

        assertEquals(listOf("GB", null, "IE"), codes)
    }

    @Test
    fun pushedCasinoHomeEventBecomesOneEventResultWithItsPayload() {
        val results = ResponseMapper(3).invoke(HomeEvents.Event("jackpot")) as Observable<*>

        // toList waits for completion, so this also proves the observable completes after emitting
        // exactly one result.
        assertEquals(listOf(HomeResults.EventResult("jackpot")), results.toList().blockingGet())
    }
}
