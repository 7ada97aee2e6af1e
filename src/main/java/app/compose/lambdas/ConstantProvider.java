/*
 * Function0 that yields DefaultValues.DEFAULT for kind 1, and Unit for kind 0 and for any other
 * kind value.
 */
package app.compose.lambdas;

import defaults.DefaultValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantProvider implements Function0 {
  public final int kind;

  public ConstantProvider(int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        return Unit.INSTANCE;
      case 1:
        return DefaultValues.DEFAULT;
      default:
        return Unit.INSTANCE;
    }
  }
}
