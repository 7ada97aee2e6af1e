/*
 * Exposes one shared TypedConsumer for NineFieldMessage values. The static block, run once at
 * class load, builds a map nested nine levels deep and passes it to TwoKeys.unmodifiableCopy.
 */
package app.data2;

import app.compose.state.MapFactory;
import app.encoding.TypedConsumer;
import java.io.IOException;

/**
 * Encoder for {@link NineFieldMessage}; the static initializer describes its nine fields.
 */
public final class NineFieldMessageEncoder implements TypedConsumer {

    /**
     * Shared instance.
     */
    public static final NineFieldMessageEncoder INSTANCE = new NineFieldMessageEncoder();

    static {
        // All eight locals are TargetType.class, so each of the nested levels below is keyed by
        // that same class object.
        Class<TargetType> fieldOneType = TargetType.class;
        Class<TargetType> fieldTwoType = TargetType.class;
        Class<TargetType> fieldThreeType = TargetType.class;
        Class<TargetType> fieldFourType = TargetType.class;
        Class<TargetType> fieldFiveType = TargetType.class;
        Class<TargetType> fieldSixType = TargetType.class;
        Class<TargetType> fieldSevenType = TargetType.class;
        Class<TargetType> fieldEightType = TargetType.class;
        // Read from the innermost call outward: Factory(1) under TargetType.class, then
        // singletonMap with 2, with each outer level adding the next number, up to 9 at the top.
        // Each number appears once, so adding a field means inserting one more mapOf and
        // singletonMap pair at the outside.
        TwoKeys.unmodifiableCopy(MapFactory.mapOf(TargetType.class,
                ModifierHelper.singletonMap(9,
                MapFactory.mapOf(fieldEightType,
                ModifierHelper.singletonMap(8,
                MapFactory.mapOf(fieldSevenType,
                ModifierHelper.singletonMap(7,
                MapFactory.mapOf(fieldSixType,
                ModifierHelper.singletonMap(6,
                MapFactory.mapOf(fieldFiveType,
                ModifierHelper.singletonMap(5,
                MapFactory.mapOf(fieldFourType, ModifierHelper.singletonMap(4, MapFactory.mapOf(fieldThreeType, ModifierHelper.singletonMap(3, MapFactory.mapOf(fieldTwoType, ModifierHelper.singletonMap(2, MapFactory.mapOf(fieldOneType, new Factory(1)))))))))))))))))));
    }

    public NineFieldMessageEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A non-null value that is not a NineFieldMessage fails here with ClassCastException.
        NineFieldMessage message = (NineFieldMessage) value;
        throw null;
    }
}
