package app.data2;

/**
 * A field's tag number, as the encoders' descriptor maps hold it.
 */
public final class FieldTagValue {
    public final int tag;

    public FieldTagValue(int tag) {
        this.tag = tag;
    }
}
