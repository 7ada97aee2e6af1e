/*
 * Function0 that returns Unit for kind 0. Any other kind fetches NetworkConfig from ServiceLocator
 * on each call and returns its primary value.
 */
package app.compose.lambdas;

import network.NetworkConfig;

import locator.ServiceLocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KoinServiceProvider implements Function0 {
  public final int kind;

  public KoinServiceProvider(int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        return Unit.INSTANCE;
      default:
        return ((NetworkConfig) ServiceLocator.get(ServiceLocator.INSTANCE, NetworkConfig.class)).primaryValue();
    }
  }
}
