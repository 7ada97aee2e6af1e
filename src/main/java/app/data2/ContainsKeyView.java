/*
 * Set view whose contains, isEmpty and size each call through to the wrapped LiveDataHolder, so
 * every answer follows the holder's current contents.
 */
package app.data2;

public class ContainsKeyView extends AbstractSetBase {
  public final LiveDataHolder map;

  public ContainsKeyView(LiveDataHolder map) {
    this.map = map;
  }

  @Override public final boolean contains(Object o) {
    return map.containsKey(o);
  }

  @Override public final boolean isEmpty() {
    return map.isEmpty();
  }

  @Override public final int size() {
    return map.size();
  }
}
