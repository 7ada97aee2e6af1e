package app.data2;

/**
 * Empty message class; EncoderFourteen casts its encode argument to this type.
 */
public final class MessageH2 {
}
