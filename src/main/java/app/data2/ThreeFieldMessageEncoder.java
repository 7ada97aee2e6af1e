/*
 * Exposes one shared TypedConsumer for ThreeFieldMessage values. At class load the static block
 * passes a three-level nested map to TwoKeys.unmodifiableCopy.
 */
package app.data2;

import app.compose.state.MapFactory;
import app.encoding.TypedConsumer;
import java.io.IOException;

/**
 * Encoder for {@link ThreeFieldMessage}; the static initializer describes its three fields.
 */
public final class ThreeFieldMessageEncoder implements TypedConsumer {

    /**
     * Shared instance.
     */
    public static final ThreeFieldMessageEncoder INSTANCE = new ThreeFieldMessageEncoder();

    static {
        Class<TargetType> fieldOneType = TargetType.class;
        Class<TargetType> fieldTwoType = TargetType.class;
        // The map is built inside out: Factory(1) under TargetType.class, then singletonMap(2, …),
        // with singletonMap(3, …) as the outermost level.
        TwoKeys.unmodifiableCopy(MapFactory.mapOf(TargetType.class, ModifierHelper.singletonMap(3, MapFactory.mapOf(fieldTwoType, ModifierHelper.singletonMap(2, MapFactory.mapOf(fieldOneType, new Factory(1)))))));
    }

    public ThreeFieldMessageEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A non-null value that is not a ThreeFieldMessage fails here with ClassCastException.
        ThreeFieldMessage message = (ThreeFieldMessage) value;
        throw null;
    }
}
