package app.data2;

/**
 * Empty message class; EncoderZero casts its encode argument to this type.
 */
public final class MessageF4 {
}
