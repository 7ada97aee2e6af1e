package com.evdavio.pgate.data.util.helpers.deserializers

import com.evdavio.pgate.data.models.PushGatewayBaseOutcomeModel
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer

/** Reads the pushed prices of the betslip's outcomes (a list, or a single one). */
class JsonJalvedorModelDeserializer : JsonDeserializer<PushGatewayBaseOutcomeModel>() {
    override fun deserialize(parser: JsonParser, context: DeserializationContext) =
        PushGatewayBaseOutcomeModel().apply { parser.readOutcomes().forEach(::addOutcome) }
}
