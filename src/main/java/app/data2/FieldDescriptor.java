package app.data2;

/**
 * A field's number, as the proto codecs' descriptor maps hold it.
 */
public final class FieldDescriptor {
    public final int number;

    public FieldDescriptor(int number) {
        this.number = number;
    }
}
