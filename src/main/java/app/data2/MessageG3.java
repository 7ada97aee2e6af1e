package app.data2;

/**
 * Empty message class; EncoderTen casts its encode argument to this type.
 */
public final class MessageG3 {
}
