package app.data2;

import java.util.Iterator;

/**
 * Iterator built on a source iterator and an int value passed to its base class.
 */
public final class LimitedIterator extends LegacySnackbarUpdate {
    /**
     * Both arguments are passed unchanged to LegacySnackbarUpdate.
     */
    public LimitedIterator(Iterator iterator, int sizeField) {
        super(iterator, sizeField);
    }
}
