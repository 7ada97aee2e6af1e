/*
 * Singleton TypedConsumer whose class initializer wraps FieldTagValue(1) once with TagMaps.wrap at
 * level 2, keyed by FieldTag.class, for DescriptorBuilder.build; encode casts its first argument
 * to MessageG2.
 */
package app.data2;

import app.compose.state.MapFactory;
import app.encoding.TypedConsumer;
import java.io.IOException;

public final class EncoderNine implements TypedConsumer {
  public static final EncoderNine INSTANCE = new EncoderNine();

  static {
    Class<FieldTag> tag1Key = FieldTag.class;
    DescriptorBuilder.build(MapFactory.mapOf(FieldTag.class, TagMaps.wrap(2, MapFactory.mapOf(tag1Key, new FieldTagValue(1)))));
  }

  @Override
  public final void encode(final Object obj, final Object obj2) throws IOException {
    final MessageG2 messageG2 = (MessageG2) obj;
    throw null;
  }
}
