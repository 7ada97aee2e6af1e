/*
 * Singleton encoder that casts its input to TrackRecord; loading the class passes a ProtoMessage
 * map holding descriptor 1 to CollectionHelper.unmodifiableCopy.
 */
package app.data2;

import app.compose.state.MapFactory;
import app.encoding.TypedConsumer;
import java.io.IOException;

public final class ProtoCodecV1 implements TypedConsumer {
   public static final ProtoCodecV1 INSTANCE = new ProtoCodecV1();

   @Override
   public void encode(Object value, Object context) throws IOException {
      value = (TrackRecord) value;
      throw null;
   }

    static {
        CollectionHelper.unmodifiableCopy(
                MapFactory.mapOf(ProtoMessage.class,
                        new FieldDescriptor(1))
        );
    }
}
