/*
 * Wraps a Kotlin function as an RxJava Consumer whose accept invokes it on each item.
 */
package app.casino.lobby;

import kotlin.jvm.functions.Function1;

public final class PairConsumer implements io.reactivex.functions.Consumer {
  public final int id;

  public final Function1 function;

  public PairConsumer(Function1 function, int id) {
    this.id = id;
    this.function = function;
  }

  @Override
  public final void accept(Object o) {
    // Id 0 and all other ids share the same forwarding call, and the function's result is
    // discarded.
    switch (id) {
      case 0:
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
