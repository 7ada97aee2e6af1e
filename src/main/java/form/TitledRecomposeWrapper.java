/*
 * Captures a Modifier, three strings and changed, and on each invoke replays
 * FormComposable.TitledBlock with them and the composer, then returns Unit.
 */
package form;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes TitledBlock. The constructor takes changed first, so argument order differs from
 * field order.
 */
public final class TitledRecomposeWrapper implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String text;
    public final int changed;

    public TitledRecomposeWrapper(int changed, Modifier modifier, String title, String subtitle, String text) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        Composer composerInstance = (Composer) composer;
        ((Integer) unused).intValue();
        // The lowest bit of changed is forced on before spreadBits, for example 0 becomes 1; the
        // received Integer is unboxed only to reject null, and its value is dropped.
        int bits = GeneralHelpers.spreadBits(changed | 1);
        FormComposable.TitledBlock(modifier, title, subtitle, text, composerInstance, bits);
        return Unit.INSTANCE;
    }
}
