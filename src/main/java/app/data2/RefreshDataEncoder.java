/*
 * Singleton TypedConsumer for RefreshData. Its static block runs once, calling the map helpers
 * with number 2 around TagProperty(1) and copying the result. encode casts to RefreshData.
 */
package app.data2;

import app.compose.state.MapFactory;

import app.encoding.TypedConsumer;

import java.io.IOException;

public final class RefreshDataEncoder implements TypedConsumer {
    public static final RefreshDataEncoder INSTANCE = new RefreshDataEncoder();

    static {
        CollectionHelper.unmodifiableCopy(MapFactory.mapOf(ProtoTag.class, ModifierHelper.singletonMap(2, MapFactory.mapOf(ProtoTag.class, new TagProperty(1)))));
    }

    @Override
    public void encode(Object o, Object objectEncoderContext) throws IOException {
        RefreshData refreshData = (RefreshData) o;
        throw null;
    }
}
