/*
 * RxJava Consumer around a Kotlin function: id 0 forwards each item straight to the function, and
 * any other id passes the function and the item to the push gateway deposit-limit service.
 */
package app.casino.lobby;

import com.evdavio.pgate.data.services.PushGatewayDepositLimitService;

import app.pgate.DepositLimitHandler;

import kotlin.jvm.functions.Function1;

public final class DepositLimitConsumer implements io.reactivex.functions.Consumer {
  public final int id;

  public final Function1 function;

  public DepositLimitConsumer(Function1 function, int id) {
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
        // Here function must really be a DepositLimitHandler, or the cast throws
        // ClassCastException; the handler is passed first and the item second.
        PushGatewayDepositLimitService.handleDepositLimit((DepositLimitHandler) function, o);
        return;
    }
  }
}
