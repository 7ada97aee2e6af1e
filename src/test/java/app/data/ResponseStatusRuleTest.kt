/*
 * Parses JSON answers with Jackson into StatusBaseModel and passes each through ResultMapper(9),
 * expecting a thrown BvApiException for a failed status and the very same object back in every
 * other case.
 */
package app.data

import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.StatusBaseModel
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

/** J37: SingleRequest's answer check (ResultMapper kind 9) refuses a failed status and lets one without a status through. */
class ResponseStatusRuleTest {
    private fun answer(json: String) = ObjectMapper().readValue(json, StatusBaseModel::class.java)

    @Test
    fun aFailedStatusBecomesTheServersErrorAndNoStatusCountsAsSuccess() {
        val failed = answer("""{"status":{"success":false,"extraInfo":{"NSLocalizedDescription":"Market closed"}}}""")
        // The exception's message is taken from the NSLocalizedDescription entry of the status's
        // extraInfo.
        assertEquals("Market closed", assertThrows(BvApiException::class.java) { ResultMapper(9).apply(failed) }.message)

        val ok = answer("""{"status":{"success":true}}""")
        assertSame(ok, ResultMapper(9).apply(ok))
        val bare = answer("{}")
        // assertSame shows the mapper returns the input instance itself, both for a successful
        // status and for an empty object with no status at all.
        assertSame(bare, ResultMapper(9).apply(bare))
    }
}
