/*
 * Decodes metadata in the layout KeyValueSerializer.serialize writes into a Metadata holding one
 * EventMessage: two zero-terminated strings, two longs, then the remaining bytes as the payload.
 */
package app.font.store;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableByteArray;

import androidx.media3.extractor.metadata.SimpleMetadataDecoder;

import androidx.media3.extractor.metadata.MetadataInputBuffer;

import androidx.media3.extractor.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class TypefaceLoader extends SimpleMetadataDecoder {

    @Override
    protected final Metadata decode(final MetadataInputBuffer request, final ByteBuffer data) {
        // Reads the backing array from index 0 up to the limit, ignoring the buffer's position.
        final ParsableByteArray byteReader = new ParsableByteArray(data.array(), data.limit());
        return new Metadata(new Metadata.Entry[]{readRecord(byteReader)});
    }

    public static EventMessage readRecord(ParsableByteArray byteReader) {
        String family = byteReader.readNullTerminatedString();
        // getClass throws NullPointerException when the reader returns null at the end of input.
        family.getClass();
        String style = byteReader.readNullTerminatedString();
        style.getClass();
        long offset = byteReader.readLong();
        long length = byteReader.readLong();
        // Everything after the two longs is copied out as the payload.
        byte[] data = Arrays.copyOfRange(byteReader.getData(), byteReader.getPosition(), byteReader.limit());
        return new EventMessage(family, style, offset, length, data);
    }

    public TypefaceLoader() {
        super();
    }
}
