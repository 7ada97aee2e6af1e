/*
 * Captures a chip group's modifier, items, title, horizontal arrangement, click callback and
 * changed bits. When invoked with a Composer, it calls ChipRowComponents.chipGroup with them,
 * ignores the second argument and returns Unit.
 */
package app.signup.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArrangedListLambda implements Function2
{
    public final Modifier modifier;
    public final List items;
    public final String title;
    public final androidx.compose.foundation.layout.Arrangement.Horizontal arrangement;
    public final Function1 onClick;
    public final int changedBits;

    public ArrangedListLambda(Modifier modifier, List items, String title, androidx.compose.foundation.layout.Arrangement.Horizontal arrangement, Function1 onClick, int i)
    {
        this.modifier = modifier;
        this.items = items;
        this.title = title;
        this.arrangement = arrangement;
        this.onClick = onClick;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object revision)
    {
        Composer composer = (Composer) composerArg;
        // Bit 0 is forced on before spreadBits, so captured bits 4 become 5, and bits that are
        // already odd are unchanged.
        int spread = GeneralHelpers.spreadBits(changedBits | 1);
        ChipRowComponents.chipGroup(modifier, items, title, arrangement, onClick, composer, spread);
        Unit updated = Unit.INSTANCE;
        return updated;
    }
}
