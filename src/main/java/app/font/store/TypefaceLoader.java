package app.font.store;

import common.ByteReader;

import core.KeyParameters;

import loading.FontLoadRequest;

import model.FontFamily2;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class TypefaceLoader extends KeyParameters {

    @Override
    public final FontFamily2 parseTypeface(final FontLoadRequest request, final ByteBuffer data) {
        // array() needs a heap-backed buffer, and bytes past limit are excluded.
        final ByteReader byteReader = new ByteReader(data.array(), data.limit());
        return new FontFamily2(new FontFamily2.FontFamilyEntry[]{readRecord(byteReader)});
    }

    public static TypefaceRecord readRecord(ByteReader byteReader) {
        String family = byteReader.readString();
        // getClass fails fast with NullPointerException when a string is null.
        family.getClass();
        String style = byteReader.readString();
        style.getClass();
        long offset = byteReader.readLong();
        long length = byteReader.readLong();
        // Every byte after the two longs, up to the reader's limit, becomes the record's data.
        byte[] data = Arrays.copyOfRange(byteReader.data, byteReader.position, byteReader.limit);
        return new TypefaceRecord(family, style, offset, length, data);
    }

    public TypefaceLoader() {
        super(0);
    }
}
