/*
 * Function0 that returns Unit for kind 0. For every other kind it throws an IllegalStateException
 * saying that no filled button colors have been set.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ColorsNotSetProvider implements Function0 {
  public final int kind;

  public ColorsNotSetProvider(int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        return Unit.INSTANCE;
      default:
        return throwColorsNotSet();
    }
  }

  private static <T> T throwColorsNotSet() {
    throw new IllegalStateException("No BvFilledButtonColors has been set");
  }
}
