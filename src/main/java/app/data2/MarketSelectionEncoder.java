/*
 * Singleton TypedConsumer for MarketSelection. Its static initializer nests MapFactory.mapOf and
 * ModifierHelper.singletonMap calls numbered 3 and 2 around TagProperty(1), then copies the
 * result. encode casts its input to MarketSelection.
 */
package app.data2;

import app.compose.state.MapFactory;

import app.encoding.TypedConsumer;

import java.io.IOException;

public final class MarketSelectionEncoder implements TypedConsumer {
    public static final MarketSelectionEncoder INSTANCE = new MarketSelectionEncoder();

    static {
        CollectionHelper.unmodifiableCopy(MapFactory.mapOf(ProtoTag.class,
                ModifierHelper.singletonMap(3,
                MapFactory.mapOf(ProtoTag.class,
                ModifierHelper.singletonMap(2,
                MapFactory.mapOf(ProtoTag.class, new TagProperty(1)))))));
    }

    @Override
    public void encode(Object o, Object objectEncoderContext) throws IOException {
        MarketSelection marketSelection = (MarketSelection) o;
        throw null;
    }
}
