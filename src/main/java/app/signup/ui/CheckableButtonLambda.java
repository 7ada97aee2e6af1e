/*
 * Stores a chip's label, modifier, enabled and checked flags, click callback and changed bits. It
 * replays ChipComponents.chip with them plus the supplied Composer; the second argument is unused
 * and Unit is returned.
 */
package app.signup.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CheckableButtonLambda implements Function2
{
  public final String label;
  public final Modifier modifier;
  public final boolean enabled;
  public final boolean checked;
  public final Function0 onClick;
  public final int changedBits;

  public CheckableButtonLambda(
    String text,
    Modifier m,
    boolean enabled,
    boolean checked,
    Function0 onClick,
    int changedBits) {
    // The parameter text lands in label, which chip receives as its first argument.
    this.label = text;
    this.modifier = m;
    this.enabled = enabled;
    this.checked = checked;
    this.onClick = onClick;
    this.changedBits = changedBits;
  }

  @Override
  public final Object invoke(Object composerArg, Object revision) {
    Composer composer = (Composer) composerArg;
    // Only bit 0 is added before spreading: 0 becomes 1, 6 becomes 7.
    int spread = GeneralHelpers.spreadBits(changedBits | 1);
    ChipComponents.chip(label, modifier, enabled, checked, onClick, composer, spread);
    return Unit.INSTANCE;
  }
}
