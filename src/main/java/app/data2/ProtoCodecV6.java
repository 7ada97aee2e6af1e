/*
 * Singleton encoder that casts its input to ColorRecord; loading the class builds a three-level
 * descriptor chain.
 */
package app.data2;

import app.compose.state.MapFactory;
import app.encoding.TypedConsumer;
import java.io.IOException;

public final class ProtoCodecV6 implements TypedConsumer {
   public static final ProtoCodecV6 INSTANCE = new ProtoCodecV6();

   @Override
   public void encode(Object value, Object context) throws IOException {
      value = (ColorRecord) value;
      throw null;
   }

    static {
        // The maps for descriptors 1 and 2 are built and copied in turn, leaving the outer map
        // with descriptor 3 for ResultAdapter.
        ResultAdapter.unmodifiableCopy(
                MapFactory.mapOf(ProtoMessage.class,
                        ModifierHelper.singletonMap(3,
                                MapFactory.mapOf(ProtoMessage.class,
                                        ModifierHelper.singletonMap(2,
                                                MapFactory.mapOf(ProtoMessage.class, new FieldDescriptor(1)))))))
        ;
    }
}
