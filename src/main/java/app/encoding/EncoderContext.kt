package app.encoding

import java.io.IOException

/** Where an object encoder writes its fields. */
interface EncoderContext {
    @Throws(IOException::class)
    fun encodeField(field: FieldDescriptor, value: Any?)
}
