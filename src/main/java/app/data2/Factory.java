package app.data2;

/**
 * A field's tag number, as the encoders' descriptor maps hold it.
 */
public final class Factory {
    public final int tag;

    public Factory(int tag) {
        this.tag = tag;
    }
}
