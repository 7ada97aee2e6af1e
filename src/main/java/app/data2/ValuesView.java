/*
 * Collection view of an AbstractMapBase's values, answered from the map on each call rather than
 * stored. Iteration walks the map's entry set; size, clear and removals cast the map to BackedMap.
 * Each removal method first tries the AbstractCollection path and, on
 * UnsupportedOperationException, works through the map's keys instead.
 */
package app.data2;

import app.util.ValueMatcher;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ValuesView extends AbstractCollection {
  public final AbstractMapBase map;

  public ValuesView(AbstractMapBase map) {
    this.map = map;
  }

  @Override public final Iterator iterator() {
    final Iterator<Map.Entry<Object, Object>>entryIterator = map.entrySet().iterator();
    return new LimitedIterator(entryIterator, 0);
  }

  @Override public final int size() {
    return ((BackedMap) map).size();
  }

  @Override public final void clear() {
    ((BackedMap) map).clear();
  }

  @Override public final boolean isEmpty() {
    return map.isEmpty();
  }

  @Override public final boolean contains(Object o) {
    return map.containsValue(o);
  }

  @Override public final boolean remove(Object o) {
    try {
      return super.remove(o);
    } catch (UnsupportedOperationException e) {
      // Returns right after removing the first matching entry, so the entry-set loop never
      // advances after the map changes and at most one value is removed.
      for (Map.Entry entry : map.entrySet()) {
        if (ValueMatcher.matches(o, entry.getValue())) {
          ((BackedMap) map).remove(entry.getKey());
          return true;
        }
      }
      return false;
    }
  }

  @Override public final boolean removeAll(Collection c) {
    try {
      if (c == null) {
        throw null;
      }
      return super.removeAll(c);
    } catch (UnsupportedOperationException e) {
      // Keys are collected first and removed only after the loop, so the map stays unchanged while
      // its entry set is iterated.
      Set toRemove = new HashSet();
      for (Map.Entry entry : map.entrySet()) {
        Object obj = entry.getValue();
        if (c.contains(obj)) {
          toRemove.add(entry.getKey());
        }
      }
      return ((BackedMap) map).keys.keySet().removeAll(toRemove);
    }
  }

  @Override public final boolean retainAll(Collection c) {
    try {
      if (c == null) {
        throw null;
      }
      return super.retainAll(c);
    } catch (UnsupportedOperationException e) {
      Set toRetain = new HashSet();
      for (Map.Entry entry : map.entrySet()) {
        Object obj = entry.getValue();
        if (c.contains(obj)) {
          toRetain.add(entry.getKey());
        }
      }
      // Keeps exactly the keys whose value is in c, so entries holding any other value are dropped
      // from the map.
      return ((BackedMap) map).keys.keySet().retainAll(toRetain);
    }
  }
}
