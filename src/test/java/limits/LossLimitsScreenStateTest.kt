/*
 * Checks the lambda that turns a limits response into loss limits screen state. A response without
 * content gives null, and a type's current limit becomes a period message filled in from the
 * translation templates.
 */
package limits

import app.composables.ObbeVikLambda
import com.evdavio.apiclient.data.models.account.limits.LimitsResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LossLimitsScreenStateTest {

    private val toState = ObbeVikLambda(4)

    /**
     * One type, one weekly period and one current limit of 150.75 with 49.99 pending; only the
     * configuration and translations vary between calls.
     */
    private fun response(configuration: LimitsResponse.Configuration, translations: Map<String, String>) =
        LimitsResponse(LimitsResponse.Result(LimitsResponse.Content(
            types = listOf(LimitsResponse.Type(
                id = 1,
                configuration = configuration,
                periods = listOf(LimitsResponse.Period(id = 1, typeId = 1, description = "week", amountRequired = true)),
                currentLimits = listOf(LimitsResponse.CurrentLimit(typeId = 1, periodId = 1, amount = 150.75, pending = 49.99)),
            )),
            translations = translations,
        )))

    @Test
    fun theLossLimitsSectionBecomesThePeriodsLimitAndPendingTexts() {
        assertNull(toState(LimitsResponse(LimitsResponse.Result(null))))

        val state = toState(response(LimitsResponse.Configuration(),
            mapOf("set_to" to "%{amount} per %{period}", "current_limits_table.th.pending" to "Pending:"))) as LossLimitsScreenState
        val period = state.types[0].periodItems[0]
        // Trace: "set_to" is filled with amount 150 and period "week", then the pending label and
        // 49 are appended. Both amounts appear without their decimals.
        assertEquals("150 per week Pending: 49", period.pendingRemovalMessage)
        // A pending amount marks the period as having a pending removal.
        assertEquals(true, period.hasPendingRemoval)

        val noLimit = toState(response(LimitsResponse.Configuration(noLimitActive = true),
            mapOf("current_limits_table.no_limit_active" to "None for %{period}", "no_limit" to "x"))) as LossLimitsScreenState
        // With noLimitActive the no-limit template is used, and %{period} is filled with the
        // "no_limit" translation "x" rather than the period's description.
        assertEquals("None for x", noLimit.types[0].periodItems[0].pendingRemovalMessage)
    }
}
