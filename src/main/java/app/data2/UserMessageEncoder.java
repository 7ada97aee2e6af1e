package app.data2;

import app.compose.state.MapFactory;

import app.encoding.TypedConsumer;

import java.io.IOException;

/**
 * Singleton TypedConsumer for UserMessage. Its static block passes ProtoTag.class and
 * TagProperty(1) to MapFactory.mapOf and copies the result. encode casts its input to UserMessage.
 */
public final class UserMessageEncoder implements TypedConsumer {
    public static final UserMessageEncoder INSTANCE = new UserMessageEncoder();

    static {
        CollectionHelper.unmodifiableCopy(MapFactory.mapOf(ProtoTag.class, new TagProperty(1)));
    }

    @Override
    public void encode(Object o, Object objectEncoderContext) throws IOException {
        UserMessage userMessage = (UserMessage) o;
        throw null;
    }
}
