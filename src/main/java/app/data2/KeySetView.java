/*
 * Abstract set base whose methods cast this to HeaderBinding and act on that binding's map, so
 * every subclass must be a HeaderBinding. Bulk removal first tries the SetOperations or superclass
 * path and, when that throws UnsupportedOperationException, falls back to a manual pass.
 */
package app.data2;

import app.collect.SetOperations;
import app.text.Messages;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public abstract class KeySetView extends AbstractSetBase {
  @Override public final void clear() {
    ((HeaderBinding) this).map.clear();
  }

  @Override public final boolean isEmpty() {
    return ((HeaderBinding) this).map.isEmpty();
  }

  @Override public final boolean removeAll(Collection<?> collectionToRemove) {
    try {
      // A null argument raises NullPointerException straight out of the method, since only
      // UnsupportedOperationException is caught.
      if (collectionToRemove == null) {
        throw null;
      }
      return SetOperations.removeAll(this, collectionToRemove);
    } catch (UnsupportedOperationException e) {
      Iterator<?> iterator = collectionToRemove.iterator();
      boolean changed = false;
      while (iterator.hasNext()) {
        // The or-assignment keeps changed true once any single remove call succeeded.
        changed |= remove(iterator.next());
      }
      return changed;
    }
  }

  @Override public final boolean retainAll(Collection<?> elementsToRetain) {
    try {
      if (elementsToRetain == null) {
        throw null;
      }
      return super.retainAll(elementsToRetain);
    } catch (UnsupportedOperationException e) {
      // Capacity large enough to hold the expected keys without rehashing.
      int size = elementsToRetain.size();
      if (size < 3) {
        if (size < 0) {
          String message = Messages.concat(size, "expectedSize cannot be negative but was: ");
          throw new IllegalArgumentException(message);
        }
        size++;
      } else if (size < 1073741824) {
        // Worked example: 6 expected keys gives ceil(6 / 0.75) = 8; 2 keys gives 3 through the
        // size < 3 branch; 2^30 or more caps at Integer.MAX_VALUE.
        size = (int) Math.ceil(size / 0.75);
      } else {
        size = Integer.MAX_VALUE;
      }
      HashSet<Object> retained = new HashSet<>(size);
      for (Object o : elementsToRetain) {
        // Only elements that are Map.Entry objects contained in this set contribute their keys;
        // all other elements are ignored.
        if (contains(o) && o instanceof Map.Entry) {
          retained.add(((Map.Entry<?, ?>) o).getKey());
        }
      }
      // Retention is then done on the key set, dropping every map key not collected above.
      return ((AbstractSetBase) ((HeaderBinding) this).map.keys.keySet()).retainAll(retained);
    }
  }

  @Override public final int size() {
    // Size comes from entryMap, while clear and isEmpty use the map itself.
    return ((HeaderBinding) this).map.entryMap.size();
  }

  @Override public abstract boolean contains(Object key);
}
