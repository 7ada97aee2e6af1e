package com.evdavio.pgate.data.util.helpers.deserializers

import com.evdavio.pgate.data.models.PushGatewayOutcomeModel
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

/** The outcomes of a pushed price message: each element of an array, or the one object. */
internal fun JsonParser.readOutcomes(): List<PushGatewayOutcomeModel> {
    val node = codec.readTree<JsonNode>(this)
    val nodes = if (node.isArray) node.toList() else listOf(node)
    return nodes.map { codec.treeToValue(it, PushGatewayOutcomeModel::class.java) }
}
