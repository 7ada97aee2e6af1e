/*
 * Holds a search section's state, header lambda, modifier and content lambda for later replay.
 * invoke ignores its second argument and always returns Unit.
 */
package app.signup.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import search.SearchSections.SearchSectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays FormTextField with the captured state, header, modifier and content, plus the
 * supplied composer. Bit 0 is set before spreading; e.g. 10 becomes 11.
 */
public final class SectionLambda implements Function2
{
    public final SearchSectionState state;
    public final Function2 header;
    public final Modifier modifier;
    public final Function2 content;
    /**
     * Changed bits as captured. Bit 0 is added only at invoke time, so the stored value stays as
     * passed.
     */
    public final int changedBits;

    public SectionLambda(SearchSectionState state, Function2 header, Modifier modifier, Function2 content, int changedBits)
    {
        this.state = state;
        this.header = header;
        this.modifier = modifier;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object revision)
    {
        Composer composer = (Composer) composerArg;
        int spread = GeneralHelpers.spreadBits(changedBits | 1);
        // The two Function2 fields go in header-then-content order, the same order as the
        // constructor's parameters.
        FormTextField.FormTextField(state, header, modifier, content, composer, spread);
        Unit updated = Unit.INSTANCE;
        return updated;
    }
}
