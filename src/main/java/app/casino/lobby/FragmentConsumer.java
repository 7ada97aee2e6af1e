/*
 * Lets a Kotlin one-argument function act as an RxJava Consumer, with accept invoking it on each
 * item.
 */
package app.casino.lobby;

import kotlin.jvm.functions.Function1;

public final class FragmentConsumer implements io.reactivex.functions.Consumer {
  public final int id;

  public final Function1 function;

  public FragmentConsumer(Function1 function, int id) {
    this.id = id;
    this.function = function;
  }

  @Override
  public final void accept(Object o) {
    // Ids 0, 1, 2 and every other value take the same path, so id does not change behaviour;
    // exceptions from the function propagate out of accept.
    switch (id) {
      case 0:
        {
          function.invoke(o);
          return;
        }
      case 1:
        {
          function.invoke(o);
          return;
        }
      case 2:
        {
          function.invoke(o);
          return;
        }
      default:
        {
          function.invoke(o);
          return;
        }
    }
  }
}
