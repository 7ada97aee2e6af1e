/*
 * Singleton encoder that casts its input to ShapeRecord; loading the class runs a seven-level
 * chain of ProtoMessage maps.
 */
package app.data2;

import app.compose.state.MapFactory;
import app.encoding.TypedConsumer;
import java.io.IOException;

public final class ProtoCodecV2 implements TypedConsumer {
   /**
    * The class has no instance fields, so every caller can share this one instance.
    */
   public static final ProtoCodecV2 INSTANCE = new ProtoCodecV2();

   @Override
   public void encode(Object value, Object context) throws IOException {
      value = (ShapeRecord) value;
      throw null;
   }

    static {
        // Starting from {ProtoMessage: descriptor 1}, each singletonMap(n, ...) from 2 to 7 copies
        // the map below it and yields a descriptor for n only. The map handed to ResultAdapter
        // therefore holds descriptor 7, and the inner maps are not kept in the descriptors.
        ResultAdapter.unmodifiableCopy(
                MapFactory.mapOf(ProtoMessage.class,
                        ModifierHelper.singletonMap(7,
                                MapFactory.mapOf(ProtoMessage.class,
                                        ModifierHelper.singletonMap(6,
                                                MapFactory.mapOf(ProtoMessage.class,
                                                        ModifierHelper.singletonMap(5,
                                                                MapFactory.mapOf(ProtoMessage.class,
                                                                        ModifierHelper.singletonMap(4,
                                                                                MapFactory.mapOf(ProtoMessage.class,
                                                                                        ModifierHelper.singletonMap(3,
                                                                                                MapFactory.mapOf(ProtoMessage.class,
                                                                                                        ModifierHelper.singletonMap(2,
                                                                                                                MapFactory.mapOf(ProtoMessage.class, new FieldDescriptor(1)))))))))))))))
        ;
    }
}
