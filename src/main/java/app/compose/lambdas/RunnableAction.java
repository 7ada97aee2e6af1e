/*
 * Function0 that runs the wrapped action and then returns Unit. Both switch branches do the same
 * thing, so kind does not change behavior. The action must be non-null.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunnableAction implements Function0 {
  public final int kind;
  public final Function0 action;

  public RunnableAction(int kind, Function0 action) {
    this.kind = kind;
    this.action = action;
  }

  @Override
  public Unit invoke() {
    switch (kind) {
      case 0:
        action.invoke();
        return Unit.INSTANCE;
      default:
        action.invoke();
        return Unit.INSTANCE;
    }
  }
}
