/*
 * Bridges a Kotlin function into an RxJava Consumer: the function and a numeric id are fixed at
 * construction, and every item passed to accept is handed to the function.
 */
package app.casino.lobby;

import kotlin.jvm.functions.Function1;

public final class MultiConsumer implements io.reactivex.functions.Consumer {
  public final int id;

  public final Function1 function;

  public MultiConsumer(Function1 function, int id) {
    this.id = id;
    this.function = function;
  }

  @Override
  public final void accept(Object o) {
    // The seven branches, cases 0 to 5 plus default, all do the same thing; for example, id 3 and
    // id 42 both end in function.invoke(o), and a null item is forwarded as null.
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
      case 4:
        {
          function.invoke(o);
          return;
        }
      case 5:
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
