/*
 * Turns an EncodedEvent into bytes. The object encoder map, value encoder map and fallback are
 * fixed at construction. Each encode call builds a fresh ProtoWriter over a new in-memory stream,
 * looks up the TypedConsumer registered for EncodedEvent and lets it write.
 */
package app.data2;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.EncodingException;

import app.encoding.TypedConsumer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

public final class EventProtoEncoder {
  public final HashMap objectEncoders;
  public final HashMap valueEncoders;
  public final FallbackEncoder fallbackEncoder;

  public EventProtoEncoder(
      HashMap objectEncoders, HashMap valueEncoders, FallbackEncoder fallbackEncoder) {
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  @NonNull
  public byte[] encode(@NonNull EncodedEvent o) {
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    try {
      HashMap hashMap = objectEncoders;
      ProtoWriter objectEncoderContext =
          new ProtoWriter(byteArrayOutputStream, hashMap, valueEncoders, fallbackEncoder);
      TypedConsumer consumer = (TypedConsumer) hashMap.get(EncodedEvent.class);
      if (consumer != null) {
        consumer.encode(o, objectEncoderContext);
      } else {
        // A missing registration raises EncodingException instead of producing output.
        throw new EncodingException("No encoder for " + EncodedEvent.class);
      }
    } catch (IOException ignored) {
    }
    // An IOException from the consumer is swallowed, and the bytes written before it are returned.
    return byteArrayOutputStream.toByteArray();
  }
}
