/*
 * Value sink that writes at most one value through a ProtoWriter, using the caller-set fieldName
 * and inline flag. A second call to add or addBoolean on the same instance throws
 * EncodingException.
 */
package app.data2;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.EncodingException;

import encoding.FieldInfo;
import encoding.ValueSink;

import java.io.IOException;

public final class SingleValueContext implements ValueSink {
  public final ProtoWriter encoderContext;
  public boolean hasValue = false;
  public boolean inline = false;
  public FieldInfo fieldName;

  public SingleValueContext(ProtoWriter encoderContext) {
    this.encoderContext = encoderContext;
  }

  @NonNull
  @Override
  public ValueSink add(String value) throws IOException {
    if (hasValue) {
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
    // The flag is set before writing, so a write that fails still counts as the one value.
    hasValue = true;
    encoderContext.writeString(fieldName, value, inline);
    return this;
  }

  @NonNull
  @Override
  public ValueSink addBoolean(boolean value) throws IOException {
    if (hasValue) {
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
    hasValue = true;
    // Booleans are written as ints: true as 1, false as 0.
    encoderContext.writeInt(fieldName, value ? 1 : 0, inline);
    return this;
  }
}
