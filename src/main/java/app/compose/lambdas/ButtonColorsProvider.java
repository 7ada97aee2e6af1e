/*
 * Kotlin Function0 whose behavior is chosen by the kind passed at construction. kind is final, so
 * one instance always takes the same branch of the switch in invoke.
 */
package app.compose.lambdas;

import com.evdavio.feature.account.ui.presentation.views.fragments.EvtaVioFragment;

import network.NetworkConfig;

import locator.ServiceLocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonColorsProvider implements Function0 {
  public final int kind;

  public ButtonColorsProvider(int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke() {
    // Kind 0 gives Unit, 1 the NetworkConfig secondary value and 2 throws; any other kind builds a
    // new EvtaVioFragment.
    switch (kind) {
      case 0:
        return Unit.INSTANCE;
      case 1:
        // NetworkConfig is looked up through ServiceLocator on every call; it is not cached in
        // this object.
        return ((NetworkConfig) ServiceLocator.get(ServiceLocator.INSTANCE, NetworkConfig.class)).secondaryValue();
      case 2:
        return throwButtonColorsNotSet();
      default:
        return EvtaVioFragment.newInstance();
    }
  }

  /**
   * The method is generic so its call can stand as a return expression in the switch. It never
   * returns normally.
   */
  private static <T> T throwButtonColorsNotSet() {
    throw new IllegalStateException("No BvOutlinedButtonColors has been set");
  }
}
