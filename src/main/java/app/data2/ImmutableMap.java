package app.data2;

import app.di.providers2.ColorUtils;
import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Base class of the immutable map; its views are created lazily and cached.
 */
public abstract class ImmutableMap implements Map, Serializable {

    @Override
    public abstract Object get(Object keyFlag);

    /**
     * Created on first use and cached. The cast means every instance must be a SingletonKeyMap, or
     * this throws ClassCastException.
     */
    @Override
    public final Set entrySet() {
        ImmutableEntrySet result = entrySetCache;
        if (result == null) {
            SingletonKeyMap singletonKeyMap = (SingletonKeyMap) this;
            result = entrySetCache = new ImmutableEntrySet(singletonKeyMap, singletonKeyMap.entries);
        }
        return result;
    }

    /**
     * Transient, so the views are not serialized and are rebuilt lazily after deserialization.
     */
    public transient ImmutableEntrySet entrySetCache;
    public transient ImmutableKeySet keySetCache;
    public transient ImmutableArrayList valuesCache;

    /**
     * A key mapped to null reports false, since this only tests get for null.
     */
    @Override
    public final boolean containsKey(Object keyFlag) {
        return get(keyFlag) != null;
    }

    @Override
    public final boolean containsValue(Object transitionFlag) {
        // Fills the same cache that values() uses, so either call serves the other.
        ImmutableArrayList result = valuesCache;
        if (result == null) {
            SingletonKeyMap singletonKeyMap = (SingletonKeyMap) this;
            result = valuesCache = new ImmutableArrayList(singletonKeyMap.entries, 1);
        }
        return result.contains(transitionFlag);
    }

    @Override
    public final Object getOrDefault(Object key, Object valueFlag) {
        // A null from get gives the default, even when the key is present with a null value.
        Object valueFlag2 = get(key);
        return valueFlag2 != null ? valueFlag2 : valueFlag;
    }

    @Override
    public final boolean isEmpty() {
        // Always reports non-empty.
        return false;
    }

    @Override
    public final Set keySet() {
        ImmutableKeySet result = keySetCache;
        if (result == null) {
            SingletonKeyMap singletonKeyMap = (SingletonKeyMap) this;
            // The key list uses selector 0 over the entries; values use 1.
            ImmutableArrayList immutableList = new ImmutableArrayList(singletonKeyMap.entries, 0);
            result = keySetCache = new ImmutableKeySet(singletonKeyMap, immutableList);
        }
        return result;
    }

    @Override
    public final Collection values() {
        ImmutableArrayList result = valuesCache;
        if (result == null) {
            SingletonKeyMap singletonKeyMap = (SingletonKeyMap) this;
            result = valuesCache = new ImmutableArrayList(singletonKeyMap.entries, 1);
        }
        return result;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this)
            return true;
        if (!(object instanceof Map))
            return false;
        Map map = (Map) object;
        // Equal to any Map with an equal entry set, whatever its implementation.
        return entrySet().equals(map.entrySet());
    }

    @Override
    public final int hashCode() {
        // Hashes the same entry set that equals compares.
        return ColorUtils.sumHashCodes(entrySet());
    }

    @Override
    public final String toString() {
        // Size is fixed at 1, giving an initial capacity of 8 characters. The min caps larger
        // sizes at 2^30.
        int size = 1;
        StringBuilder sb = new StringBuilder(
                (int) Math.min(size * 8L, 1073741824L));
        sb.append('{');
        boolean first = true;
        // Entries are joined as key=value, separated by ", " inside braces, for example {k=v}.
        for (Map.Entry entry : (Iterable<Map.Entry>) entrySet()) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
        }
        return sb.append('}').toString();
    }

    /** 
     * This map's mutators simply throw {@link UnsupportedOperationException}. To indicate to
     * type-checkers that this is the case, they are annotated as deprecated.
     *
     * @throws UnsupportedOperationException as this map is immutable.
     */
    @Deprecated
    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /** 
     * This map's mutators simply throw {@link UnsupportedOperationException}. To indicate to
     * type-checkers that this is the case, they are annotated as deprecated.
     *
     * @throws UnsupportedOperationException as this map is immutable.
     */
    @Deprecated
    @Override
    public final Object put(Object key, Object valueFlag) {
        throw new UnsupportedOperationException();
    }

    /** 
     * This map's mutators simply throw {@link UnsupportedOperationException}. To indicate to
     * type-checkers that this is the case, they are annotated as deprecated.
     *
     * @throws UnsupportedOperationException as this map is immutable.
     */
    @Deprecated
    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    /** 
     * This map's mutators simply throw {@link UnsupportedOperationException}. To indicate to
     * type-checkers that this is the case, they are annotated as deprecated.
     *
     * @throws UnsupportedOperationException as this map is immutable.
     */
    @Deprecated
    @Override
    public final Object remove(Object keyFlag) {
        throw new UnsupportedOperationException();
    }
}
