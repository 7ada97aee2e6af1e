package com.evdavio.pgate.data.util.helpers.deserializers

import com.evdavio.pgate.data.models.PushGatewayArrayOutcomeModel
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer

/** Reads a pushed list of outcome prices (or a single one) into a PushGatewayArrayOutcomeModel. */
class JsonOutcomeListDeserializer : JsonDeserializer<PushGatewayArrayOutcomeModel>() {
    override fun deserialize(parser: JsonParser, context: DeserializationContext) =
        PushGatewayArrayOutcomeModel().apply { pushOutcomeModelList = parser.readOutcomes() }
}
