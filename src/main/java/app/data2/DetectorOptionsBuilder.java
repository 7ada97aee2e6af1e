package app.data2;

/**
 * Builder that DetectorOptionsHolder copies its owner and index from.
 */
public final class DetectorOptionsBuilder {
    public OwnerRecord owner;
    public Integer index;
}
