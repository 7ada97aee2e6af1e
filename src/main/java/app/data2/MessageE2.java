package app.data2;

/**
 * Empty message class; EncoderSix casts its encode argument to this type.
 */
public final class MessageE2 {
}
