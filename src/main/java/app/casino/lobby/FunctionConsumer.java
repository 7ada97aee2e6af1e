/*
 * RxJava Consumer that hands each accepted item to a wrapped Kotlin function.
 */
package app.casino.lobby;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements io.reactivex.functions.Consumer {
  public final int id;

  public final Function1 function;

  public FunctionConsumer(Function1 function, int id) {
    this.id = id;
    this.function = function;
  }

  @Override
  public final void accept(Object o) {
    // For id 0, 1 or any other value the item goes to function.invoke unchanged, and its return
    // value is dropped because accept is void.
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
      default:
        {
          function.invoke(o);
          return;
        }
    }
  }
}
