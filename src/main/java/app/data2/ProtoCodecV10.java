/*
 * Singleton encoder that casts its input to ScoreRecord. On load, the map holding descriptor 1 is
 * copied and becomes descriptor 2, and the map around that goes to ResultAdapter.
 */
package app.data2;

import app.compose.state.MapFactory;
import app.encoding.TypedConsumer;
import java.io.IOException;

public final class ProtoCodecV10 implements TypedConsumer {
   public static final ProtoCodecV10 INSTANCE = new ProtoCodecV10();

   @Override
   public void encode(Object value, Object context) throws IOException {
      value = (ScoreRecord) value;
      throw null;
   }

    static {
        ResultAdapter.unmodifiableCopy(
                MapFactory.mapOf(ProtoMessage.class,
                        ModifierHelper.singletonMap(2,
                                MapFactory.mapOf(ProtoMessage.class, new FieldDescriptor(1)))))
        ;
    }
}
