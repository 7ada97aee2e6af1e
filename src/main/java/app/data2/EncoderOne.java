/*
 * Singleton TypedConsumer whose class initializer wraps FieldTagValue(1) once with TagMaps.wrap at
 * level 2, keyed by FieldTag.class, for DescriptorBuilder.build; encode casts its first argument
 * to MessageF3.
 */
package app.data2;

import app.compose.state.MapFactory;
import app.encoding.TypedConsumer;
import java.io.IOException;

public final class EncoderOne implements TypedConsumer {
  public static final EncoderOne INSTANCE = new EncoderOne();

  static {
    Class<FieldTag> tag1Key = FieldTag.class;
    DescriptorBuilder.build(MapFactory.mapOf(FieldTag.class, TagMaps.wrap(2, MapFactory.mapOf(tag1Key, new FieldTagValue(1)))));
  }

  @Override
  public final void encode(final Object obj, final Object obj2) throws IOException {
    final MessageF3 messageF3 = (MessageF3) obj;
    throw null;
  }
}
