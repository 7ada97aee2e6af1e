package app.data2;

/**
 * The message that FormatEncoder writes: its one field, the format.
 */
public final class FormatMessage {
    public final Object value;

    public FormatMessage(Object value) {
        this.value = value;
    }
}
