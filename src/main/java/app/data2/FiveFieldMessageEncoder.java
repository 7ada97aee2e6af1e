/*
 * Exposes one shared TypedConsumer for FiveFieldMessage values. The static block, run once at
 * class load after INSTANCE is created, hands a five-level nested map to TwoKeys.unmodifiableCopy.
 */
package app.data2;

import app.compose.state.MapFactory;
import app.encoding.TypedConsumer;
import java.io.IOException;

/**
 * Encoder for {@link FiveFieldMessage}; the static initializer describes its five fields.
 */
public final class FiveFieldMessageEncoder implements TypedConsumer {

    /**
     * Shared instance.
     */
    public static final FiveFieldMessageEncoder INSTANCE = new FiveFieldMessageEncoder();

    static {
        // Each local is TargetType.class, so every level of the map below uses that one class as
        // its key.
        Class<TargetType> fieldOneType = TargetType.class;
        Class<TargetType> fieldTwoType = TargetType.class;
        Class<TargetType> fieldThreeType = TargetType.class;
        Class<TargetType> fieldFourType = TargetType.class;
        // Read from the inside out: Factory(1) under TargetType.class, wrapped by singletonMap
        // with 2, then 3 and 4, with 5 as the outermost number.
        TwoKeys.unmodifiableCopy(MapFactory.mapOf(TargetType.class,
                ModifierHelper.singletonMap(5,
                MapFactory.mapOf(fieldFourType, ModifierHelper.singletonMap(4, MapFactory.mapOf(fieldThreeType, ModifierHelper.singletonMap(3, MapFactory.mapOf(fieldTwoType, ModifierHelper.singletonMap(2, MapFactory.mapOf(fieldOneType, new Factory(1)))))))))));
    }

    public FiveFieldMessageEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A non-null value that is not a FiveFieldMessage throws ClassCastException here.
        FiveFieldMessage message = (FiveFieldMessage) value;
        throw null;
    }
}
