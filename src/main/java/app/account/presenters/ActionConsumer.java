/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so it can be passed where a
 * Consumer is expected; accept forwards each emitted item to the wrapped function, and the id
 * picks a switch branch.
 */
package app.account.presenters;

import kotlin.jvm.functions.Function1;

public final class ActionConsumer implements io.reactivex.functions.Consumer {
  public final int id;

  public final Function1 function;

  public ActionConsumer(Function1 function, int id) {
    this.id = id;
    this.function = function;
  }

  @Override
  public final void accept(Object o) {
    // Every branch, including default, hands o to function unchanged and drops its return value,
    // so any id value behaves the same.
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
