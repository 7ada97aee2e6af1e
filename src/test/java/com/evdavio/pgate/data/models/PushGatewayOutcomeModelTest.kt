/*
 * Reads PushGatewayOutcomeModel from JSON with Jackson to check three things: the short keys fill
 * the long-named fields, an empty price becomes "SP" while absent numbers default to zero, and a
 * null price fails the mapping with a NullPointerException as its cause.
 */
package com.evdavio.pgate.data.models

import com.fasterxml.jackson.databind.JsonMappingException
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class PushGatewayOutcomeModelTest {

    /**
     * A fresh ObjectMapper per read, so no configuration carries over between tests.
     */
    private fun read(json: String) = ObjectMapper().readValue(json, PushGatewayOutcomeModel::class.java)

    @Test
    fun shortKeysFillTheirFields() {
        val model = read("""{"prd":2.5,"pr":"3/2","mid":11,"ms":1,"oid":22,"os":2,"prid":33}""")

        assertEquals(2.5, model.decimalPrice, 0.0)
        assertEquals("3/2", model.formattedPrice)
        assertEquals(11L, model.marketId)
        assertEquals(1, model.marketStatus)
        assertEquals(22L, model.outcomeId)
        assertEquals(2, model.outcomeStatus)
        assertEquals(33L, model.priceId)
    }

    @Test
    fun anEmptyPriceBecomesSpAndMissingNumbersStayZero() {
        // "pr" is present but empty, and every other key is absent.
        val model = read("""{"pr":""}""")

        assertEquals("SP", model.formattedPrice)
        assertEquals(0.0, model.decimalPrice, 0.0)
        assertEquals(0L, model.marketId)
        assertEquals(0, model.outcomeStatus)
    }

    @Test
    fun aNullPriceIsRejected() {
        val error = assertThrows(JsonMappingException::class.java) { read("""{"pr":null}""") }
        // The mapping error wraps the NullPointerException raised while the null price is set.
        assertEquals(NullPointerException::class.java, error.cause?.javaClass)
    }
}
