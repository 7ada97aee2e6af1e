/*
 * Singleton encoder that casts its input to DimensionRecord; loading the class builds a two-level
 * descriptor chain.
 */
package app.data2;

import app.compose.state.MapFactory;
import app.encoding.TypedConsumer;
import java.io.IOException;

public final class ProtoCodecV7 implements TypedConsumer {
   public static final ProtoCodecV7 INSTANCE = new ProtoCodecV7();

   @Override
   public void encode(Object value, Object context) throws IOException {
      value = (DimensionRecord) value;
      throw null;
   }

    static {
        // The inner map holding descriptor 1 is copied by singletonMap(2), and the outer map with
        // descriptor 2 goes to ResultAdapter.
        ResultAdapter.unmodifiableCopy(
                MapFactory.mapOf(ProtoMessage.class,
                        ModifierHelper.singletonMap(2,
                                MapFactory.mapOf(ProtoMessage.class, new FieldDescriptor(1)))))
        ;
    }
}
