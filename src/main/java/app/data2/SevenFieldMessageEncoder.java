/*
 * Exposes one shared TypedConsumer for SevenFieldMessage values. At class load the static block
 * passes a seven-level nested map to TwoKeys.unmodifiableCopy.
 */
package app.data2;

import app.compose.state.MapFactory;
import app.encoding.TypedConsumer;
import java.io.IOException;

/**
 * Encoder for {@link SevenFieldMessage}; the static initializer describes its seven fields.
 */
public final class SevenFieldMessageEncoder implements TypedConsumer {

    /**
     * Shared instance.
     */
    public static final SevenFieldMessageEncoder INSTANCE = new SevenFieldMessageEncoder();

    static {
        // The six locals all hold TargetType.class, so every nesting level uses the same key.
        Class<TargetType> fieldOneType = TargetType.class;
        Class<TargetType> fieldTwoType = TargetType.class;
        Class<TargetType> fieldThreeType = TargetType.class;
        Class<TargetType> fieldFourType = TargetType.class;
        Class<TargetType> fieldFiveType = TargetType.class;
        Class<TargetType> fieldSixType = TargetType.class;
        // Built inside out: Factory(1) keyed by TargetType.class, wrapped by singletonMap with 2,
        // and each outer level adds the next number, up to 7. Adding a level means wrapping one
        // more mapOf and singletonMap pair around the outside.
        TwoKeys.unmodifiableCopy(MapFactory.mapOf(TargetType.class,
                ModifierHelper.singletonMap(7,
                MapFactory.mapOf(fieldSixType,
                ModifierHelper.singletonMap(6,
                MapFactory.mapOf(fieldFiveType,
                ModifierHelper.singletonMap(5,
                MapFactory.mapOf(fieldFourType, ModifierHelper.singletonMap(4, MapFactory.mapOf(fieldThreeType, ModifierHelper.singletonMap(3, MapFactory.mapOf(fieldTwoType, ModifierHelper.singletonMap(2, MapFactory.mapOf(fieldOneType, new Factory(1)))))))))))))));
    }

    public SevenFieldMessageEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A non-null value of another type throws ClassCastException at this cast.
        SevenFieldMessage message = (SevenFieldMessage) value;
        throw null;
    }
}
