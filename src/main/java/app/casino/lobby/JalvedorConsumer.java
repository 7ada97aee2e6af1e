/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, where accept calls the function on each item
 * the stream emits.
 */
package app.casino.lobby;

import kotlin.jvm.functions.Function1;

public final class JalvedorConsumer implements io.reactivex.functions.Consumer {
  public final int id;

  public final Function1 function;

  public JalvedorConsumer(Function1 function, int id) {
    this.id = id;
    this.function = function;
  }

  @Override
  public final void accept(Object o) {
    // Ids 0 through 3 and the default all run the same call, so a new id needs no new case unless
    // it should behave differently; an exception thrown by function propagates out of accept.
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
      case 3:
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
