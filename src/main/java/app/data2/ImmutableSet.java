/*
 * Gives the immutable sets Set-style equality. Another Set is equal when it has the same size and
 * this set contains all of its elements. Hashing is delegated to ColorUtils.sumHashCodes over this
 * set.
 */
package app.data2;

import app.di.providers2.ColorUtils;
import java.util.Set;

/**
 * Base class of the immutable sets.
 */
public abstract class ImmutableSet extends ImmutableCollectionBase implements Set {

    public transient ImmutableCollection asListCache;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (this == object) {
            return true;
        }
        if (object instanceof Set) {
            Set set = (Set) object;
            // If size() or containsAll throws NullPointerException or ClassCastException, the two
            // sets are treated as unequal instead of letting the exception escape.
            try {
                int size = size();
                int size2 = set.size();
                if (size == size2) {
                    if (containsAll(set)) {
                        return true;
                    }
                }
            } catch (NullPointerException valueFlag) {
            } catch (ClassCastException valueFlag2) {
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ColorUtils.sumHashCodes(this);
    }
}
