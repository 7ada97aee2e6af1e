/*
 * Singleton TypedConsumer for AddCartResultEvent. Its static initializer runs once at class load,
 * calling the map helpers with field number 2 around TagProperty(1). encode casts its input to
 * AddCartResultEvent.
 */
package app.data2;

import app.compose.state.MapFactory;

import app.encoding.TypedConsumer;

import java.io.IOException;

public final class AddCartResultEventEncoder implements TypedConsumer {
    public static final AddCartResultEventEncoder INSTANCE = new AddCartResultEventEncoder();

    static {
        CollectionHelper.unmodifiableCopy(MapFactory.mapOf(ProtoTag.class,
                ModifierHelper.singletonMap(2,
                MapFactory.mapOf(ProtoTag.class, new TagProperty(1)))));
    }

    @Override
    public void encode(Object o, Object objectEncoderContext) throws IOException {
        AddCartResultEvent addCartResultEvent = (AddCartResultEvent) o;
        throw null;
    }
}
