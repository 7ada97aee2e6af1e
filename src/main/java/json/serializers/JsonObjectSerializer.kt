/*
 * Serializes a JsonObject by delegating both directions to a map serializer with string keys and
 * JsonElement values, so keys and values are encoded as in any string-keyed map. Its descriptor
 * mirrors that map's descriptor but reports the JsonObject serial name.
 */
package json.serializers

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.asJsonDecoder
import kotlinx.serialization.json.asJsonEncoder
import kotlinx.serialization.KSerializer

public object JsonObjectSerializer : KSerializer<JsonObject> {
    override val descriptor: SerialDescriptor = JsonObjectDescriptor

    override fun deserialize(decoder: Decoder): JsonObject {
        // The result is unused; the call only makes a non-JSON decoder fail before anything is
        // read.
        decoder.asJsonDecoder() // Cast to JSON-specific interface

        // The decoded map becomes the content of the new JsonObject.
        return JsonObject(MapSerializer(String.serializer(), JsonElementSerializer).deserialize(decoder))
    }

    override fun serialize(encoder: Encoder, value: JsonObject) {
        // Called only for its check: a non-JSON encoder fails here before any output is written.
        encoder.asJsonEncoder()

        // JsonObject is itself a Map of String to JsonElement, so it is passed to the map
        // serializer directly.
        MapSerializer(String.serializer(), JsonElementSerializer).serialize(encoder, value)
    }

    // Describes a JSON object as a map of strings to JSON elements under its own serial name.
    object JsonObjectDescriptor : SerialDescriptor {
        /**
         * Every structural property below reads from this map descriptor, so element names,
         * indices and kind match the map format.
         */
        val delegate =
            MapSerializer(String.serializer(), JsonElementSerializer).descriptor

        /**
         * Only the serial name differs from the delegate.
         */
        override val serialName: String = "kotlinx.serialization.json.JsonObject"
        override val kind: SerialKind
            get() = delegate.kind
        override val elementsCount: Int
            get() = delegate.elementsCount
        override val isNullable: Boolean
            get() = delegate.isNullable
        override val isInline: Boolean
            get() = delegate.isInline
        override val annotations: List<Annotation>
            get() = delegate.annotations

        override fun getElementName(index: Int): String = delegate.getElementName(index)
        override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)
        override fun getElementAnnotations(index: Int): List<Annotation> =
            delegate.getElementAnnotations(index)

        override fun getElementDescriptor(index: Int): SerialDescriptor =
            delegate.getElementDescriptor(index)

        override fun isElementOptional(index: Int): Boolean = delegate.isElementOptional(index)
    }
}
