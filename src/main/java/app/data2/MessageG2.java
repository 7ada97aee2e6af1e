package app.data2;

/**
 * Empty message class; EncoderNine casts its encode argument to this type.
 */
public final class MessageG2 {
}
