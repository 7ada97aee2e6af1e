/*
 * Captures StatusCrossfade's arguments so that invoking it with a Composer repeats the call with
 * the same view model, items, keys, strings and modifier.
 */
package compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.status.CodeStatus;
import app.di.providers2.GeneralHelpers;
import app.translations.CodeCounterStrings;

public final class SectionComposableLambda implements Function2 {

    public final int changed;

    public final Modifier cardSectionModifier;

    public final List items;

    /**
     * An int passed through to StatusCrossfade unchanged.
     */
    public final int statusTextKeys;

    public final CodeCounterStrings.CounterTranslations strings;

    public final CodeStatus viewModel;

    public SectionComposableLambda(CodeStatus codeStatus, List list, int statusTextKeys, CodeCounterStrings.CounterTranslations counterTranslations, Modifier modifier, int changed) {
        this.viewModel = codeStatus;
        this.items = list;
        this.statusTextKeys = statusTextKeys;
        this.strings = counterTranslations;
        this.cardSectionModifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Only the change bits are altered: changed | 1 goes through spreadBits, and every other
        // captured value is forwarded as is. The Integer argument's value is unused.
        CodeCounterCrossfadeKt.StatusCrossfade(this.viewModel, this.items, this.statusTextKeys, this.strings, this.cardSectionModifier, (Composer) obj, GeneralHelpers.spreadBits(this.changed | 1));
        return Unit.INSTANCE;
    }
}
