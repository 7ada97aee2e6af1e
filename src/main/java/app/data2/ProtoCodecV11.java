/*
 * Singleton encoder that casts its input to ZoneRecord; loading the class builds nested descriptor
 * maps for field ids 1 to 5.
 */
package app.data2;

import app.compose.state.MapFactory;
import app.encoding.TypedConsumer;
import java.io.IOException;

public final class ProtoCodecV11 implements TypedConsumer {
   public static final ProtoCodecV11 INSTANCE = new ProtoCodecV11();

   @Override
   public void encode(Object value, Object context) throws IOException {
      value = (ZoneRecord) value;
      throw null;
   }

    static {
        // Java evaluates the innermost call first. Each singletonMap(n, map) copies the inner map
        // and returns a descriptor for n alone, so the ids climb 1, 2, 3, 4, 5 and ResultAdapter
        // receives {ProtoMessage: descriptor 5}.
        ResultAdapter.unmodifiableCopy(
                MapFactory.mapOf(ProtoMessage.class,
                        ModifierHelper.singletonMap(5,
                                MapFactory.mapOf(ProtoMessage.class,
                                        ModifierHelper.singletonMap(4,
                                                MapFactory.mapOf(ProtoMessage.class,
                                                        ModifierHelper.singletonMap(3,
                                                                MapFactory.mapOf(ProtoMessage.class,
                                                                        ModifierHelper.singletonMap(2,
                                                                                MapFactory.mapOf(ProtoMessage.class, new FieldDescriptor(1)))))))))))
        ;
    }
}
