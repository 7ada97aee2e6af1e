/*
 * Singleton TypedConsumer for LoginEvent. At class load its static block calls the map helpers
 * with number 2 around TagProperty(1) and passes the result to CollectionHelper.unmodifiableCopy.
 * encode casts to LoginEvent.
 */
package app.data2;

import app.compose.state.MapFactory;

import app.encoding.TypedConsumer;

import java.io.IOException;

public final class LoginEventEncoder implements TypedConsumer {
    public static final LoginEventEncoder INSTANCE = new LoginEventEncoder();

    static {
        CollectionHelper.unmodifiableCopy(MapFactory.mapOf(ProtoTag.class, ModifierHelper.singletonMap(2, MapFactory.mapOf(ProtoTag.class, new TagProperty(1)))));
    }

    @Override
    public void encode(Object o, Object objectEncoderContext) throws IOException {
        LoginEvent loginEvent = (LoginEvent) o;
        throw null;
    }
}
