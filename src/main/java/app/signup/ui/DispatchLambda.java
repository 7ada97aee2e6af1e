/*
 * Serves two composables behind one Function2. The first constructor sets kind 0 and replays
 * SelectionWidgets.styledLabel; the second sets kind 1 and replays MyAccountKt.CashierCard. The
 * shared fields target, firstArg and secondArg hold different types per kind, and invoke casts
 * them back by kind, so each field's type depends on which constructor built the object.
 */
package app.signup.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import feature.myaccount.ui.ComposeWidgets;
import feature.myaccount.ui.MyAccountTranslations;
import feature.myaccount.ui.MyAccountKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2
{
  /**
   * Only 0 and 1 are set by the constructors, and invoke treats every non-zero value as the
   * CashierCard case.
   */
  public final int kind;
  public final Object target;
  public final Object firstArg;
  public final Object secondArg;
  public final Function1 onAction;
  public final int changedBits;

  public DispatchLambda(
    SelectionStyle style,
    String title,
    String subtitle,
    Function1 onAction,
    int changedBits) {
    this.kind = 0;
    this.target = style;
    this.firstArg = title;
    this.secondArg = subtitle;
    this.onAction = onAction;
    this.changedBits = changedBits;
  }

  public DispatchLambda(
    ComposeWidgets host,
    MyAccountTranslations item,
    Function1 onAction,
    Modifier modifier,
    int changedBits) {
    this.kind = 1;
    this.target = host;
    this.firstArg = item;
    this.onAction = onAction;
    // For kind 1, secondArg holds the Modifier, not a string.
    this.secondArg = modifier;
    this.changedBits = changedBits;
  }

  @Override
  public final Object invoke(Object composerArg, Object revision) {
    switch (kind) {
      case 0: {
        Composer composer = (Composer) composerArg;
        int spread = GeneralHelpers.spreadBits(changedBits | 1);
        SelectionWidgets.styledLabel((SelectionStyle) target, (String) firstArg, (String) secondArg, onAction, composer, spread);
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer) composerArg;
        int spread = GeneralHelpers.spreadBits(changedBits | 1);

        ComposeWidgets host = (ComposeWidgets) target;
        MyAccountTranslations item = (MyAccountTranslations) firstArg;
        Function1 onAction = this.onAction;
        Modifier modifier = (Modifier) secondArg;

        // The trailing 0 is a fixed final argument. As in the other branch, changed bits get bit 0
        // set first, e.g. 2 becomes 3.
        MyAccountKt.CashierCard(host, item, onAction, modifier, composer, spread, 0);
        return Unit.INSTANCE;
      }
    }
  }
}
