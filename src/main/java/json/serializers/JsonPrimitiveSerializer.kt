/*
 * Reads and writes JsonPrimitive values through the JSON-specific decoder and encoder. Decoding
 * reads a whole JSON element and rejects anything that is not a primitive. Encoding chooses the
 * null or the literal serializer from the value's runtime type.
 */
package json.serializers

import descriptors.PrimitiveKind
import descriptors.SerialDescriptor
import descriptors.buildSerialDescriptor
import encoding.Encoder
import jsonparser.decodingException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import serialization.KSerializer

public object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): JsonPrimitive {
        val jsonInput = decoder.asJsonDecoder() // Cast to JSON-specific interface

        val element = jsonInput.decodeJsonElement()
        // Objects and arrays are rejected, with the element's class and text in the message.
        if (element !is JsonPrimitive) throw decodingException(
            "Unexpected JSON element, expected JsonPrimitive, had ${element::class}",
            element.toString(),
            -1
        )
        return element
    }

    override fun serialize(encoder: Encoder, value: JsonPrimitive) {
        // Called only so that a non-JSON encoder fails; its result is not used.
        encoder.asJsonEncoder()
        // JsonNull is checked first; any other primitive is cast to JsonLiteral before encoding.
        if (value is JsonNull) encoder.encodeSerializableValue(JsonNullSerializer, JsonNull) else encoder.encodeSerializableValue(
            JsonLiteralSerializer,
            value as JsonLiteral
        )
    }
}
