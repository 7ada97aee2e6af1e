package app.data2;

/**
 * Empty message class; EncoderSeven casts its encode argument to this type.
 */
public final class MessageE4 {
}
