package app.data2;

/**
 * Empty message class; EncoderEleven casts its encode argument to this type.
 */
public final class MessageG4 {
}
