/*
 * Singleton TypedConsumer whose class initializer passes a one-entry map from FieldTag.class to
 * FieldTagValue(1) into DescriptorBuilder.build; encode casts its first argument to MessageF4.
 */
package app.data2;

import app.compose.state.MapFactory;
import app.encoding.TypedConsumer;
import java.io.IOException;

public final class EncoderZero implements TypedConsumer {
  public static final EncoderZero INSTANCE = new EncoderZero();

  static {
    DescriptorBuilder.build(MapFactory.mapOf(FieldTag.class, new FieldTagValue(1)));
  }

  @Override
  public final void encode(final Object obj, final Object obj2) throws IOException {
    final MessageF4 messageF4 = (MessageF4) obj;
    throw null;
  }
}
