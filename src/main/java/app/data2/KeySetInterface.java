/*
 * Declares access to a key set, an entry map and removal of a Long-keyed entry.
 */
package app.data2;

import java.util.Map;
import java.util.Set;

public interface KeySetInterface {

  Set keySet();

  Map entrySetView();

  boolean removeEntry(Long k, Object v);
}
