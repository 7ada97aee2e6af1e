package app.data2;

/**
 * Empty message class; EncoderFour casts its encode argument to this type.
 */
public final class MessageD4 {
}
