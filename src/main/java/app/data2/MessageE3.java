package app.data2;

/**
 * Empty message class; EncoderFive casts its encode argument to this type.
 */
public final class MessageE3 {
}
