package app.data2;

/**
 * Empty message class; EncoderTwo casts its encode argument to this type.
 */
public final class MessageF2 {
}
