/*
 * Keeps the inputs of SelectionWidgets.dropdownMenu: items, title, enabled flag, three texts and a
 * selection callback. It replays that call with the given Composer, ignoring the second argument
 * and returning Unit.
 */
package app.signup.ui;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemListLambda implements Function2
{
    public final List items;
    public final String title;
    public final boolean enabled;
    public final String primaryText;
    public final String secondaryText;
    public final String tertiaryText;
    public final Function1 onSelect;
    public final int changedBits;

    public ItemListLambda(List items, String title, boolean enabled, String s1, String s2, String s3, Function1 f1, int changedBits)
    {
        this.items = items;
        this.title = title;
        this.enabled = enabled;
        // Constructor parameters s1, s2, s3 and f1 map in order to primaryText, secondaryText,
        // tertiaryText and onSelect.
        this.primaryText = s1;
        this.secondaryText = s2;
        this.tertiaryText = s3;
        this.onSelect = f1;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object revision)
    {
        Composer composer = (Composer) composerArg;
        // Bit 0 is set before spreading, e.g. 0 becomes 1.
        int spread = GeneralHelpers.spreadBits(changedBits | 1);
        // Arguments follow the field order. The three texts are all Strings, so only their order
        // keeps them apart.
        SelectionWidgets.dropdownMenu(
            items,
            title,
            enabled,
            primaryText,
            secondaryText,
            tertiaryText,
            onSelect,
            composer,
            spread);

        Unit updated = Unit.INSTANCE;
        return updated;
    }
}
