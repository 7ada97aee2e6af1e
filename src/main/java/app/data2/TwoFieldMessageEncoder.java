/*
 * Exposes one shared TypedConsumer for TwoFieldMessage values. Its static block hands a two-level
 * nested map to TwoKeys.unmodifiableCopy.
 */
package app.data2;

import app.compose.state.MapFactory;
import app.encoding.TypedConsumer;
import java.io.IOException;

/**
 * Encoder for {@link TwoFieldMessage}; the static initializer describes its two fields.
 */
public final class TwoFieldMessageEncoder implements TypedConsumer {

    /**
     * Shared instance.
     */
    public static final TwoFieldMessageEncoder INSTANCE = new TwoFieldMessageEncoder();

    static {
        Class<TargetType> fieldOneType = TargetType.class;
        // Factory(1) sits under TargetType.class inside singletonMap(2, …), which is itself keyed
        // by TargetType.class.
        TwoKeys.unmodifiableCopy(MapFactory.mapOf(TargetType.class, ModifierHelper.singletonMap(2, MapFactory.mapOf(fieldOneType, new Factory(1)))));
    }

    public TwoFieldMessageEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A non-null value of another type throws ClassCastException at this cast.
        TwoFieldMessage message = (TwoFieldMessage) value;
        throw null;
    }
}
