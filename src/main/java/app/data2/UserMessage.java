package app.data2;

/**
 * Empty message class; UserMessageEncoder casts its encode argument to this type.
 */
public final class UserMessage {
}
