/*
 * Singleton TypedConsumer whose class initializer starts from the map FieldTag.class to
 * FieldTagValue(1) and repeatedly wraps it with TagMaps.wrap at levels 2, 3, 4, 5 and 6, each time
 * under FieldTag.class since all five locals hold that class, before DescriptorBuilder.build;
 * encode casts its first argument to MessageE2.
 */
package app.data2;

import app.compose.state.MapFactory;
import app.encoding.TypedConsumer;
import java.io.IOException;

public final class EncoderSix implements TypedConsumer {
  public static final EncoderSix INSTANCE = new EncoderSix();

  static {
    Class<FieldTag> tag1Key = FieldTag.class;
    Class<FieldTag> tag2Key = FieldTag.class;
    Class<FieldTag> tag3Key = FieldTag.class;
    Class<FieldTag> tag4Key = FieldTag.class;
    Class<FieldTag> tag5Key = FieldTag.class;
    DescriptorBuilder.build(MapFactory.mapOf(FieldTag.class,
        TagMaps.wrap(6,
        MapFactory.mapOf(tag5Key,
        TagMaps.wrap(5,
        MapFactory.mapOf(tag4Key, TagMaps.wrap(4, MapFactory.mapOf(tag3Key, TagMaps.wrap(3, MapFactory.mapOf(tag2Key, TagMaps.wrap(2, MapFactory.mapOf(tag1Key, new FieldTagValue(1)))))))))))));
  }

  @Override
  public final void encode(final Object obj, final Object obj2) throws IOException {
    final MessageE2 messageE2 = (MessageE2) obj;
    throw null;
  }
}
