/*
 * Serializes a typeface record into a reused in-memory buffer and, in a second role, hands a tag
 * criterion and a key to a stored object. The constructor picks the role: the no-argument form
 * builds the byte and data streams that serialize needs, while the two-argument form stores
 * objects that b reads as an i2_2 and a String key.
 */
package app.font.store;

import com.google.android.gms.internal.measurement.K_2;
import com.google.android.gms.internal.measurement.i2_2;
import com.google.android.gms.internal.measurement.q_2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class KeyValueSerializer implements K_2 {
    public KeyValueSerializer(final Object byteStream, final Object dataStream) {
        this.byteStream = byteStream;
        this.dataStream = dataStream;
    }

    public KeyValueSerializer() {
        this.byteStream = new ByteArrayOutputStream(512);
        this.dataStream = new DataOutputStream((OutputStream) this.byteStream);
    }

    public byte[] serialize(final TypefaceRecord typefaceRecord) {
        final ByteArrayOutputStream byteStream = (ByteArrayOutputStream) this.byteStream;
        // Resetting reuses one buffer across calls; each call still returns a new array.
        byteStream.reset();
        final DataOutputStream dataStream = (DataOutputStream) this.dataStream;
        try {
            // writeBytes keeps only the low byte of each char, and a zero byte ends each string
            // field.
            dataStream.writeBytes(typefaceRecord.family);
            dataStream.writeByte(0);
            final String style = typefaceRecord.style;
            // A null style is written as an empty string, so the record always has both
            // terminators.
            String s = "";
            if (style != null) {
                s = style;
            }
            dataStream.writeBytes(s);
            dataStream.writeByte(0);
            // Offset and length follow as 8-byte big-endian longs, and then the raw data runs to
            // the end.
            dataStream.writeLong(typefaceRecord.offset);
            dataStream.writeLong(typefaceRecord.length);
            dataStream.write(typefaceRecord.data);
            dataStream.flush();
        } catch (IOException cause) {
            // I/O errors are rethrown as unchecked exceptions.
            throw new RuntimeException(cause);
        }
        return byteStream.toByteArray();
    }

    @Override
    public i2_2 b(final q_2 tagCriteria) {
        final i2_2 copy = ((i2_2) this.byteStream).d();
        final String key = (String) this.dataStream;
        copy.e(key, tagCriteria);
        copy.d.put(key, Boolean.TRUE);
        return copy;
    }

    public final Object byteStream;
    public final Object dataStream;
}
