package app.compose.state;

import java.util.HashMap;

/** Builds the one-entry maps (an annotation type to its value) that the encoders nest. */
public final class MapFactory {
    private MapFactory() {
    }

    public static HashMap mapOf(Class<?> key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }
}
