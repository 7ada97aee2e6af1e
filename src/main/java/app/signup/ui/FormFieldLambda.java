/*
 * Captures every argument of EmailFields.emailInput: title, item list, selection callback,
 * modifier, four labels, content lambda, enabled flag and value-change callback, plus two bit
 * sets. It replays that call with the supplied Composer, ignoring the second invoke argument and
 * returning Unit.
 */
package app.signup.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormFieldLambda implements Function2
{
    public final String title;
    public final List items;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final String primaryLabel;
    public final String secondaryLabel;
    public final String tertiaryLabel;
    public final String quaternaryLabel;
    public final Function2 content;
    public final boolean enabled;
    public final Function1 onValueChange;
    /**
     * Changed bits; invoke forces bit 0 on before spreading, so 6 becomes 7.
     */
    public final int changedBits;
    /**
     * Default bits; unlike changedBits, they are spread without forcing bit 0, so 6 stays 6 going
     * into spreadBits.
     */
    public final int defaultBits;

    public FormFieldLambda(
      String title,
      List items,
      Function1 onSelect,
      Modifier modifier,
      String primaryLabel,
      String secondaryLabel,
      String tertiaryLabel,
      String quaternaryLabel,
      Function2 content,
      boolean enabled,
      Function1 onValueChange,
      int changedBits,
      int defaultBits) {
        this.title = title;
        this.items = items;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.tertiaryLabel = tertiaryLabel;
        this.quaternaryLabel = quaternaryLabel;
        this.content = content;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object revision)
    {
        Composer composer = (Composer) composerArg;
        int spread = GeneralHelpers.spreadBits(changedBits | 1);
        int spreadDefault = GeneralHelpers.spreadBits(defaultBits);

        // Arguments go in field order, which must match emailInput's parameter order. The four
        // labels share the String type, so a swap would still compile.
        EmailFields.emailInput(
            title,
            items,
            onSelect,
            modifier,
            primaryLabel,
            secondaryLabel,
            tertiaryLabel,
            quaternaryLabel,
            content,
            enabled,
            onValueChange,
            composer,
            spread,
            spreadDefault);

        Unit updated = Unit.INSTANCE;
        return updated;
    }
}
