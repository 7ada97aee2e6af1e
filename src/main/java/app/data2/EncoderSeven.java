/*
 * Singleton TypedConsumer whose class initializer builds the innermost map FieldTag.class to
 * FieldTagValue(1), wraps it at level 2, places that under FieldTag.class and wraps again at 3, 4
 * and 5, then passes the outer map to DescriptorBuilder.build; encode casts its first argument to
 * MessageE4.
 */
package app.data2;

import app.compose.state.MapFactory;
import app.encoding.TypedConsumer;
import java.io.IOException;

public final class EncoderSeven implements TypedConsumer {
  public static final EncoderSeven INSTANCE = new EncoderSeven();

  static {
    Class<FieldTag> tag1Key = FieldTag.class;
    Class<FieldTag> tag2Key = FieldTag.class;
    Class<FieldTag> tag3Key = FieldTag.class;
    Class<FieldTag> tag4Key = FieldTag.class;
    DescriptorBuilder.build(MapFactory.mapOf(FieldTag.class,
        TagMaps.wrap(5,
        MapFactory.mapOf(tag4Key, TagMaps.wrap(4, MapFactory.mapOf(tag3Key, TagMaps.wrap(3, MapFactory.mapOf(tag2Key, TagMaps.wrap(2, MapFactory.mapOf(tag1Key, new FieldTagValue(1)))))))))));
  }

  @Override
  public final void encode(final Object obj, final Object obj2) throws IOException {
    final MessageE4 messageE4 = (MessageE4) obj;
    throw null;
  }
}
