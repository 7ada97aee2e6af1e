/*
 * Exposes one shared TypedConsumer for FourFieldRecord values. Loading the class runs a static
 * block that passes a four-level nested map to TwoKeys.unmodifiableCopy.
 */
package app.data2;

import app.compose.state.MapFactory;
import app.encoding.TypedConsumer;
import java.io.IOException;

/**
 * Encoder for {@link FourFieldRecord}; the static initializer describes its four fields.
 */
public final class FourFieldRecordEncoder implements TypedConsumer {

    /**
     * Shared instance.
     */
    public static final FourFieldRecordEncoder INSTANCE = new FourFieldRecordEncoder();

    static {
        // All three locals are TargetType.class, so the same key appears at every level.
        Class<TargetType> fieldOneType = TargetType.class;
        Class<TargetType> fieldTwoType = TargetType.class;
        Class<TargetType> fieldThreeType = TargetType.class;
        // The innermost entry is Factory(1) under TargetType.class; singletonMap levels numbered
        // 2, 3 and 4 wrap it from the inside outward.
        TwoKeys.unmodifiableCopy(MapFactory.mapOf(TargetType.class,
                ModifierHelper.singletonMap(4, MapFactory.mapOf(fieldThreeType, ModifierHelper.singletonMap(3, MapFactory.mapOf(fieldTwoType, ModifierHelper.singletonMap(2, MapFactory.mapOf(fieldOneType, new Factory(1)))))))));
    }

    public FourFieldRecordEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A non-null value of another type throws ClassCastException at this cast.
        FourFieldRecord record = (FourFieldRecord) value;
        throw null;
    }
}
