/*
 * Wraps a Kotlin function as an RxJava Consumer; both branches of accept, id 0 and any other id,
 * call the function with the item and ignore its result.
 */
package app.casino.lobby;

import kotlin.jvm.functions.Function1;

public final class DualConsumer implements io.reactivex.functions.Consumer {
  public final int id;

  public final Function1 function;

  public DualConsumer(Function1 function, int id) {
    this.id = id;
    this.function = function;
  }

  @Override
  public final void accept(Object o) {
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
