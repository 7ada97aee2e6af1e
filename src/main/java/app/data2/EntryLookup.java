package app.data2;

/** 
 * Looks up the result stored for a key.
 */
public interface EntryLookup extends KeySetInterface {
    /**
     * Implementers must also meet KeySetInterface, which this extends.
     */
    LookupResult lookup(Object key);
}
