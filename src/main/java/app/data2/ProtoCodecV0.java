/*
 * Singleton encoder that casts its input to ContourRecord; loading the class builds a nested
 * descriptor chain of field ids 1 to 3.
 */
package app.data2;

import app.compose.state.MapFactory;
import app.encoding.TypedConsumer;
import java.io.IOException;

public final class ProtoCodecV0 implements TypedConsumer {
   public static final ProtoCodecV0 INSTANCE = new ProtoCodecV0();

   @Override
   public void encode(Object value, Object context) throws IOException {
      value = (ContourRecord) value;
      throw null;
   }

    static {
        // The innermost map is built first: {ProtoMessage: descriptor 1} is copied by
        // singletonMap(2), which returns descriptor 2. The same step for 3 leaves {ProtoMessage:
        // descriptor 3} for ResultAdapter.
        ResultAdapter.unmodifiableCopy(
                MapFactory.mapOf(ProtoMessage.class,
                        ModifierHelper.singletonMap(3,
                                MapFactory.mapOf(ProtoMessage.class,
                                        ModifierHelper.singletonMap(2,
                                                MapFactory.mapOf(ProtoMessage.class, new FieldDescriptor(1)))))))
        ;
    }
}
