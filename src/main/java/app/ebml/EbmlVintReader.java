/*
 * Reads one EBML variable-length integer from a Media3 ExtractorInput. It returns the value with
 * the length marker bit removed and adds the number of bytes read to a total that grows across
 * calls.
 */
package app.ebml;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public final class EbmlVintReader {
    /**
     * Eight bytes are enough: a nonzero first byte allows at most seven extra bytes, and these are
     * stored from index 1.
     */
    public final ParsableByteArray scratch = new ParsableByteArray(8);
    public int bytesConsumed;

    public final long readEbmlVint(ExtractorInput extractorInput) throws IOException {
        ParsableByteArray byteReader = this.scratch;
        extractorInput.readFully(byteReader.getData(), 0, 1, false);
        int firstByte = byteReader.getData()[0] & 255;
        // A zero first byte has no marker bit, so Long.MIN_VALUE is returned as a sentinel.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        // The position of the highest set bit gives the number of extra bytes.
        int mask = 128;
        int extraBytes = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        long value = firstByte & (~mask);
        extractorInput.readFully(byteReader.getData(), 1, extraBytes, false);
        int index = 0;
        // Extra bytes are read big-endian. For example, first byte 0x41 gives mask 0x40,
        // extraBytes 1 and value 1; a next byte of 0x02 makes the value 0x102, which is 258, with
        // two bytes consumed.
        while (index < extraBytes) {
            index++;
            value = (byteReader.getData()[index] & 255) + (value << 8);
        }
        this.bytesConsumed += extraBytes + 1;
        return value;
    }
}
