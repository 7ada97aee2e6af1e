/*
 * Lazily creates, on first call, and caches one entry-set view and one values view per map, so
 * later entrySet() and values() calls return the same object; entrySet() needs this map to be a
 * BackedMap.
 */
package app.data2;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

public abstract class AbstractMapBase extends AbstractMap {
  public transient HeaderBinding entries;
  public transient ValuesView values;

  @Override public final Set<Entry<Object, Object>> entrySet() {
    HeaderBinding result = entries;
    return (result == null) ? (entries = new HeaderBinding((BackedMap) this)) : result;
  }

  @Override public final Collection<Object> values() {
    ValuesView result = values;
    return (result == null) ? (values = new ValuesView(this)) : result;
  }
}
