/*
 * Singleton TypedConsumer for FavoriteBetsResult. At class load its static block passes
 * ProtoTag.class and TagProperty(1) to MapFactory.mapOf, then copies the result. encode casts to
 * FavoriteBetsResult.
 */
package app.data2;

import app.compose.state.MapFactory;

import app.encoding.TypedConsumer;

import java.io.IOException;

public final class FavoriteBetsResultEncoder implements TypedConsumer {
    public static final FavoriteBetsResultEncoder INSTANCE = new FavoriteBetsResultEncoder();

    static {
        CollectionHelper.unmodifiableCopy(MapFactory.mapOf(ProtoTag.class, new TagProperty(1)));
    }

    @Override
    public void encode(Object o, Object objectEncoderContext) throws IOException {
        FavoriteBetsResult favoriteBetsResult = (FavoriteBetsResult) o;
        throw null;
    }
}
