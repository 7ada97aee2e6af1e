package app.data2;

/**
 * A field's tag number, as the encoders' descriptor maps hold it.
 */
public final class TagProperty {
    public final int tag;

    public TagProperty(int tag) {
        this.tag = tag;
    }
}
