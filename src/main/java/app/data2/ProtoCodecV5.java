/*
 * Singleton encoder that casts its input to ScaleRecord. Loading the class builds two descriptor
 * maps: one from an eleven-level chain and one that holds field 12 directly.
 */
package app.data2;

import app.compose.state.MapFactory;
import app.encoding.TypedConsumer;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class ProtoCodecV5 implements TypedConsumer {
   public static final ProtoCodecV5 INSTANCE = new ProtoCodecV5();

   @Override
   public void encode(Object value, Object context) throws IOException {
      // A value of any other type throws ClassCastException at this cast.
      value = (ScaleRecord) value;
      throw null;
   }

    static {
        // Evaluated innermost first: {ProtoMessage: descriptor 1} is copied by singletonMap(2),
        // which returns descriptor 2. The next map wraps that, and so on up to 11, so map ends as
        // {ProtoMessage: descriptor 11} and none of the inner maps is kept in a descriptor.
        HashMap map = MapFactory.mapOf(ProtoMessage.class,
                        ModifierHelper.singletonMap(11,
                                MapFactory.mapOf(ProtoMessage.class,
                                        ModifierHelper.singletonMap(10,
                                                MapFactory.mapOf(ProtoMessage.class,
                                                        ModifierHelper.singletonMap(9,
                                                                MapFactory.mapOf(ProtoMessage.class,
                                                                        ModifierHelper.singletonMap(8,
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
                                                                                                                                                                                MapFactory.mapOf(ProtoMessage.class, new FieldDescriptor(1))))))))))))))))))))))
        ;
        // The copy made here is detached from map, so later changes to map would not show in it,
        // and the view itself rejects changes.
        Collections.unmodifiableMap(new HashMap<>(map));

        // Descriptor 12 is not part of the chain above; its map is built on its own and handed to
        // ResultAdapter.
        ResultAdapter.unmodifiableCopy(
                MapFactory.mapOf(ProtoMessage.class,
                        new FieldDescriptor(12))
        );
    }
}
