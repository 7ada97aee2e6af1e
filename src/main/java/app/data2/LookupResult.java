package app.data2;

/**
 * What an {@link EntryLookup} finds stored for a key.
 */
public interface LookupResult {
}
