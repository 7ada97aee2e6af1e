/*
 * Exposes one shared TypedConsumer for SingleFieldMessage values. Its static block registers a
 * single-level map through TwoKeys.unmodifiableCopy.
 */
package app.data2;

import app.compose.state.MapFactory;
import app.encoding.TypedConsumer;
import java.io.IOException;

/**
 * Encoder for {@link SingleFieldMessage}; the static initializer describes its single field.
 */
public final class SingleFieldMessageEncoder implements TypedConsumer {

    /**
     * Shared instance.
     */
    public static final SingleFieldMessageEncoder INSTANCE = new SingleFieldMessageEncoder();

    static {
        // There is only one level: Factory(1) keyed by TargetType.class, with no singletonMap
        // wrapping.
        TwoKeys.unmodifiableCopy(MapFactory.mapOf(TargetType.class, new Factory(1)));
    }

    public SingleFieldMessageEncoder() {
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A non-null value that is not a SingleFieldMessage fails here with ClassCastException.
        SingleFieldMessage message = (SingleFieldMessage) value;
        throw null;
    }
}
