/*
 * Encodes a FormatMessage by writing its value into the EncoderContext under one shared "format"
 * field descriptor, built once at class load from a FieldTag property of 1 passed through
 * TagMaps.freeze.
 */
package app.data2;

import app.compose.state.MapFactory;
import app.encoding.EncoderContext;
import app.encoding.FieldDescriptor;
import app.encoding.TypedConsumer;
import java.io.IOException;
import java.util.HashMap;

public final class FormatEncoder implements TypedConsumer {
  public static final FormatEncoder INSTANCE = new FormatEncoder();
  public static final FieldDescriptor FORMAT_FIELD;

  static {
    HashMap properties = MapFactory.mapOf(FieldTag.class, new FieldTagValue(1));
    FORMAT_FIELD = new FieldDescriptor("format", TagMaps.freeze(properties));
  }

  @Override
  public final void encode(Object object, Object object2) throws IOException {
    // Both casts throw ClassCastException if this encoder is handed a different message or context
    // type.
    FormatMessage formatMessage = (FormatMessage) object;
    EncoderContext encoderContext = (EncoderContext) object2;
    encoderContext.encodeField(FORMAT_FIELD, formatMessage.value);
  }
}
