/*
 * Turns a Kotlin Function1 into an RxJava Consumer; the id chosen at construction selects one of
 * six switch branches in accept, each of which forwards the item to the function.
 */
package app.casino.lobby;

import kotlin.jvm.functions.Function1;

public final class SportsConsumer implements io.reactivex.functions.Consumer {
  public final int id;

  public final Function1 function;

  public SportsConsumer(Function1 function, int id) {
    this.id = id;
    this.function = function;
  }

  @Override
  public final void accept(Object o) {
    // Cases 0 to 4 and default are identical, so any int, including a negative one, ends in
    // function.invoke(o) with the result discarded.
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
      default:
        {
          function.invoke(o);
          return;
        }
    }
  }
}
