package app.data2;

/**
 * Empty message class; SingleFieldMessageEncoder casts its encode argument to this type.
 */
public final class SingleFieldMessage {
}
