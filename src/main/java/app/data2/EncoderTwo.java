/*
 * Singleton TypedConsumer whose class initializer wraps FieldTagValue(1) with TagMaps.wrap at
 * levels 2 and then 3, keying every map by FieldTag.class, and passes the result to
 * DescriptorBuilder.build; encode casts its first argument to MessageF2.
 */
package app.data2;

import app.compose.state.MapFactory;
import app.encoding.TypedConsumer;
import java.io.IOException;

public final class EncoderTwo implements TypedConsumer {
  public static final EncoderTwo INSTANCE = new EncoderTwo();

  static {
    Class<FieldTag> tag1Key = FieldTag.class;
    Class<FieldTag> tag2Key = FieldTag.class;
    DescriptorBuilder.build(MapFactory.mapOf(FieldTag.class, TagMaps.wrap(3, MapFactory.mapOf(tag2Key, TagMaps.wrap(2, MapFactory.mapOf(tag1Key, new FieldTagValue(1)))))));
  }

  @Override
  public final void encode(final Object obj, final Object obj2) throws IOException {
    final MessageF2 messageF2 = (MessageF2) obj;
    throw null;
  }
}
