/*
 * One Function1 with two behaviours chosen by kind, where target and state change type with kind.
 * Kind 0 expects a callback and a MutableState; any other kind expects a HandlerHolder and a
 * DelayedRunnable.
 */
package app.signup.ui;

import androidx.compose.runtime.MutableState;

import handlercontext.DelayedRunnable;
import handlercontext.HandlerHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultHandlerLambda implements Function1
{
  public final int kind;
  public final Object target;
  public final Object state;

  public ResultHandlerLambda(int kind, Object target, Object state) {
    this.kind = kind;
    this.target = target;
    this.state = state;
  }

  @Override
  public final Object invoke(Object item) {
    switch (this.kind) {
      case 0: {
        String result = (String) item;
        ((MutableState) this.state).setValue(Boolean.FALSE);
        // The callback runs only after the state has been set to false, so it already sees the
        // cleared state.
        Function1 onResult = (Function1) this.target;
        onResult.invoke(result);
        return Unit.INSTANCE;
      }
      default: {
        ((HandlerHolder) this.target).handler.removeCallbacks((DelayedRunnable) this.state);
        return Unit.INSTANCE;
      }
    }
  }
}
