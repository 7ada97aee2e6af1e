/*
 * Singleton TypedConsumer whose class initializer wraps FieldTagValue(1) once with TagMaps.wrap at
 * level 2, keyed by FieldTag.class, for DescriptorBuilder.build; encode casts its first argument
 * to MessageG3.
 */
package app.data2;

import app.compose.state.MapFactory;
import app.encoding.TypedConsumer;
import java.io.IOException;

public final class EncoderTen implements TypedConsumer {
  public static final EncoderTen INSTANCE = new EncoderTen();

  static {
    Class<FieldTag> tag1Key = FieldTag.class;
    DescriptorBuilder.build(MapFactory.mapOf(FieldTag.class, TagMaps.wrap(2, MapFactory.mapOf(tag1Key, new FieldTagValue(1)))));
  }

  @Override
  public final void encode(final Object obj, final Object obj2) throws IOException {
    final MessageG3 messageG3 = (MessageG3) obj;
    throw null;
  }
}
