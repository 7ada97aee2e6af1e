package app.data2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The descriptor-map helpers of the tag-numbered encoders.
 */
public final class TagMaps {
    private TagMaps() {
    }

    /** An unmodifiable copy of the map. */
    public static Map freeze(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    /** Freezes the inner level's map and gives the tag of the level around it. */
    public static FieldTagValue wrap(int tag, HashMap map) {
        freeze(map);
        return new FieldTagValue(tag);
    }
}
