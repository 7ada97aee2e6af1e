/*
 * Replays SectionKt.Section with a captured modifier, text and composable lambda, plus the given
 * Composer and spread changed bits. The second invoke argument is ignored.
 */
package app.signup.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColoredTextLambda implements Function2
{
    public final Modifier modifier;
    public final String text;
    public final ComposableLambda colors;
    public final int changedBits;

    public ColoredTextLambda(Modifier modifier, String textData, ComposableLambda panelBg, int i)
    {
        this.modifier = modifier;
        this.text = textData;
        this.colors = panelBg;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object revision)
    {
        Composer composer = (Composer) composerArg;
        int spread = GeneralHelpers.spreadBits(changedBits | 1);
        // The captured ComposableLambda is cast to Function3 for Section, so it must implement
        // that interface or the cast throws ClassCastException. Changed bits get bit 0 set first,
        // e.g. 8 becomes 9.
        SectionKt.Section(modifier, text, (kotlin.jvm.functions.Function3) colors, composer, spread);
        Unit updated = Unit.INSTANCE;
        return updated;
    }
}
