package app.data2;

/**
 * Empty message class; EncoderOne casts its encode argument to this type.
 */
public final class MessageF3 {
}
