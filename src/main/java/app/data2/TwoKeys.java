package app.data2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Freezes an encoder's descriptor map: an unmodifiable copy, so later changes to the argument
 * do not show through.
 */
public final class TwoKeys {
    private TwoKeys() {
    }

    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
