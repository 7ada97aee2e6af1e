package app.font.table;

import app.di.providers2.ColorAndInflateHelper;

import java.nio.ByteBuffer;

public class FontTableReader {
    public int start;
    public int offset;
    public int length;
    public ByteBuffer data;

    public FontTableReader() {
        // Creates the shared helper on first use.
        if (ColorAndInflateHelper.instance == null) {
            ColorAndInflateHelper.instance = new ColorAndInflateHelper(2);
        }
    }

    /** Reads a signed 16-bit value relative to {@code offset}, or 0 when past {@code length}. */
    public final int getShortAt(final int offset) {
        int n;
        if (offset < length) {
            // The argument is relative to this.offset: a table at 100 reading field 6 reads bytes
            // 106 to 107. Only the upper bound is checked.
            n = data.getShort(this.offset + offset);
        } else {
            n = 0;
        }
        return n;
    }
}
