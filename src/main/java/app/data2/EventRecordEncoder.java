/*
 * Singleton TypedConsumer for EventRecord. Its static block runs once, nesting map helper calls
 * numbered 3 and 2 around TagProperty(1) before CollectionHelper.unmodifiableCopy. encode casts
 * its input to EventRecord.
 */
package app.data2;

import app.compose.state.MapFactory;

import app.encoding.TypedConsumer;

import java.io.IOException;

public final class EventRecordEncoder implements TypedConsumer {
    public static final EventRecordEncoder INSTANCE = new EventRecordEncoder();

    static {
        CollectionHelper.unmodifiableCopy(MapFactory.mapOf(ProtoTag.class,
                ModifierHelper.singletonMap(3,
                MapFactory.mapOf(ProtoTag.class,
                ModifierHelper.singletonMap(2,
                MapFactory.mapOf(ProtoTag.class, new TagProperty(1)))))));
    }

    @Override
    public void encode(Object o, Object objectEncoderContext) throws IOException {
        EventRecord message = (EventRecord) o;
        throw null;
    }
}
