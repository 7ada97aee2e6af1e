/*
 * Feeds a FormatMessage through FormatEncoder into a recording EncoderContext and checks that
 * exactly one field is written, named format, tagged 1, carrying the message's value.
 */
package app.data2

import app.encoding.EncoderContext
import app.encoding.FieldDescriptor
import org.junit.Assert.assertEquals
import org.junit.Test

class FormatEncoderTest {
    /**
     * Keeps every encodeField call in order, so single() fails if the encoder writes more or fewer
     * than one field.
     */
    private class Recorder : EncoderContext {
        val fields = mutableListOf<Pair<FieldDescriptor, Any?>>()
        override fun encodeField(field: FieldDescriptor, value: Any?) {
            fields += field to value
        }
    }

    @Test
    fun theFormatIsWrittenAsFieldOneNamedFormat() {
        val context = Recorder()
        FormatEncoder.INSTANCE.encode(FormatMessage(32), context)

        val (field, value) = context.fields.single()
        assertEquals("format", field.name)
        // The tag number sits in the descriptor's properties map under the FieldTag class key.
        assertEquals(1, (field.properties[FieldTag::class.java] as FieldTagValue).tag)
        assertEquals(32, value)
    }
}
