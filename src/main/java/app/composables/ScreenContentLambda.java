/*
 * Redraws SecuritySettingsContent with the stored state, translations object, two handlers and
 * Modifier, using the Composer passed to invoke(). The order of the call matches the constructor
 * order.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final SecuritySettingsTranslations actions;
    public final int changedFlags;
    public final Modifier modifier;
    public final Function1 onDismiss;
    public final Function1 onSelect;
    public final SecuritySettingsUiState state;

    public ScreenContentLambda(SecuritySettingsUiState state, SecuritySettingsTranslations actions, Function1 onSelect, Function1 onDismiss, Modifier modifier, int changedFlags) {
        this.state = state;
        this.actions = actions;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is ignored. The stored flag word with bit 0 set goes through
        // spreadBits, so 6 enters as 7, and a fixed 0 follows it as the final argument.
        int changed = GeneralHelpers.spreadBits(this.changedFlags | 1);
        SecuritySettingsTranslations actions = this.actions;
        SecuritySettingsKt.SecuritySettingsContent(this.state, actions, this.onSelect, this.onDismiss, this.modifier, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
