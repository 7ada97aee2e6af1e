package app.data2;

/**
 * Empty message class; EncoderThree casts its encode argument to this type.
 */
public final class MessageD3 {
}
