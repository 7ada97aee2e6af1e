/*
 * Exposes one shared TypedConsumer for SixFieldMessage values. Loading the class runs a static
 * block that hands a six-level nested map to TwoKeys.unmodifiableCopy.
 */
package app.data2;

import app.compose.state.MapFactory;
import app.encoding.TypedConsumer;
import java.io.IOException;

/**
 * Encoder for {@link SixFieldMessage}; the static initializer describes its six fields.
 */
public final class SixFieldMessageEncoder implements TypedConsumer {

    /**
     * Shared instance.
     */
    public static final SixFieldMessageEncoder INSTANCE = new SixFieldMessageEncoder();

    static {
        // All five locals are TargetType.class, so each level is keyed by the same class object.
        Class<TargetType> fieldOneType = TargetType.class;
        Class<TargetType> fieldTwoType = TargetType.class;
        Class<TargetType> fieldThreeType = TargetType.class;
        Class<TargetType> fieldFourType = TargetType.class;
        Class<TargetType> fieldFiveType = TargetType.class;
        // The map nests inside out: Factory(1) under TargetType.class, then singletonMap levels
        // numbered 2 through 6, with 6 as the outermost wrapper.
        TwoKeys.unmodifiableCopy(MapFactory.mapOf(TargetType.class,
                ModifierHelper.singletonMap(6,
                MapFactory.mapOf(fieldFiveType,
                ModifierHelper.singletonMap(5,
                MapFactory.mapOf(fieldFourType, ModifierHelper.singletonMap(4, MapFactory.mapOf(fieldThreeType, ModifierHelper.singletonMap(3, MapFactory.mapOf(fieldTwoType, ModifierHelper.singletonMap(2, MapFactory.mapOf(fieldOneType, new Factory(1)))))))))))));
    }

    public SixFieldMessageEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A non-null value of another type makes this cast throw ClassCastException.
        SixFieldMessage message = (SixFieldMessage) value;
        throw null;
    }
}
