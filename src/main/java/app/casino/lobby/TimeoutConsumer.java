/*
 * RxJava Consumer around a Kotlin function: ids 0 to 3 invoke the function on each item directly,
 * while any other id hands the item and the function to the push gateway timeout service.
 */
package app.casino.lobby;

import com.evdavio.pgate.data.services.PushGatewayTimeoutService;

import kotlin.jvm.functions.Function1;

public final class TimeoutConsumer implements io.reactivex.functions.Consumer {
  public final int id;

  public final Function1 function;

  public TimeoutConsumer(Function1 function, int id) {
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
        // Unlike in DepositLimitConsumer, the item comes first here and the function is passed
        // without a cast; for example, id 4 or -1 take this path.
        PushGatewayTimeoutService.handleTimeout(o, function);
        return;
    }
  }
}
