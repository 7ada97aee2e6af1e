/*
 * Captures the arguments of CountryInputFieldKt.CountryInputField: four strings, a modifier, an
 * interaction source, trailing content and two callbacks. It replays that call with the supplied
 * Composer, ignoring the second invoke argument and returning Unit.
 */
package app.signup.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StyledFieldLambda implements Function2
{
  public final String title;
  public final String subtitle;
  public final String label;
  public final String hint;
  public final Modifier modifier;
  /**
   * Holds a MutableInteractionSource, passed to CountryInputField right after the modifier.
   */
  public final MutableInteractionSource style;
  public final Function2 trailingContent;
  public final Function1 onValueChange;
  public final Function0 onClick;
  public final int changedBits;

  public StyledFieldLambda(
    String title,
    String subtitle,
    String label,
    String hint,
    Modifier modifier,
    MutableInteractionSource style,
    Function2 trailingContent,
    Function1 onValueChange,
    Function0 onClick,
    int changedBits) {
    this.title = title;
    this.subtitle = subtitle;
    this.label = label;
    this.hint = hint;
    this.modifier = modifier;
    this.style = style;
    this.trailingContent = trailingContent;
    this.onValueChange = onValueChange;
    this.onClick = onClick;
    this.changedBits = changedBits;
  }

  @Override
  public final Object invoke(Object composerArg, Object revision) {
    Composer composer = (Composer) composerArg;
    // Bit 0 is set before spreading, e.g. 2 becomes 3.
    int spread = GeneralHelpers.spreadBits(changedBits | 1);
    // The four strings go in field order, and the final 0 is a fixed literal rather than a
    // captured value.
    CountryInputFieldKt.CountryInputField(
      title,
      subtitle,
      label,
      hint,
      modifier,
      style,
      trailingContent,
      onValueChange,
      onClick,
      composer,
      spread,
      0);
    return Unit.INSTANCE;
  }
}
