/*
 * Singleton TypedConsumer for CouponRecord. Its static initializer nests MapFactory.mapOf and
 * ModifierHelper.singletonMap calls, numbered 6 down to 2 around TagProperty(1). It hands the
 * outer result to CollectionHelper.unmodifiableCopy once, at class load.
 */
package app.data2;

import app.compose.state.MapFactory;

import app.encoding.TypedConsumer;

import java.io.IOException;

public final class CouponRecordEncoder implements TypedConsumer {
    public static final CouponRecordEncoder INSTANCE = new CouponRecordEncoder();

    static {
        CollectionHelper.unmodifiableCopy(MapFactory.mapOf(ProtoTag.class,
                ModifierHelper.singletonMap(6,
                MapFactory.mapOf(ProtoTag.class,
                ModifierHelper.singletonMap(5,
                MapFactory.mapOf(ProtoTag.class,
                ModifierHelper.singletonMap(4,
                MapFactory.mapOf(ProtoTag.class,
                ModifierHelper.singletonMap(3,
                MapFactory.mapOf(ProtoTag.class,
                ModifierHelper.singletonMap(2,
                MapFactory.mapOf(ProtoTag.class, new TagProperty(1)))))))))))));
    }

    @Override
    public void encode(Object o, Object objectEncoderContext) throws IOException {
        // Input that is not a CouponRecord fails this cast with ClassCastException.
        CouponRecord couponRecord = (CouponRecord) o;
        throw null;
    }
}
