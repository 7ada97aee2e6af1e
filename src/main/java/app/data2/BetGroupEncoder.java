/*
 * Singleton TypedConsumer for BetGroup. At class load, the static block nests MapFactory.mapOf and
 * ModifierHelper.singletonMap calls seven levels deep, numbered 8 down to 2 around an innermost
 * TagProperty(1). It passes the outer result to CollectionHelper.unmodifiableCopy.
 */
package app.data2;

import app.compose.state.MapFactory;

import app.encoding.TypedConsumer;

import java.io.IOException;

public final class BetGroupEncoder implements TypedConsumer {
    public static final BetGroupEncoder INSTANCE = new BetGroupEncoder();

    static {
        CollectionHelper.unmodifiableCopy(MapFactory.mapOf(ProtoTag.class,
                ModifierHelper.singletonMap(8,
                MapFactory.mapOf(ProtoTag.class,
                ModifierHelper.singletonMap(7,
                MapFactory.mapOf(ProtoTag.class,
                ModifierHelper.singletonMap(6,
                MapFactory.mapOf(ProtoTag.class,
                ModifierHelper.singletonMap(5,
                MapFactory.mapOf(ProtoTag.class,
                ModifierHelper.singletonMap(4,
                MapFactory.mapOf(ProtoTag.class,
                ModifierHelper.singletonMap(3,
                MapFactory.mapOf(ProtoTag.class,
                ModifierHelper.singletonMap(2,
                MapFactory.mapOf(ProtoTag.class, new TagProperty(1)))))))))))))))));
    }

    @Override
    public void encode(Object o, Object objectEncoderContext) throws IOException {
        // Any object that is not a BetGroup fails this cast with ClassCastException.
        BetGroup betGroup = (BetGroup) o;
        throw null;
    }
}
