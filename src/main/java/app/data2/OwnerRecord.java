package app.data2;

/**
 * The owner a DetectorOptionsHolder is compared by.
 */
public final class OwnerRecord {
}
