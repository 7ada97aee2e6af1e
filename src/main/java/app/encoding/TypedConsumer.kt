package app.encoding

import java.io.IOException

/**
 * Writes one kind of object into an encoder context: the object encoders that a protobuf
 * writer looks up by class.
 */
interface TypedConsumer {
    @Throws(IOException::class)
    fun encode(value: Any?, context: Any?)
}
