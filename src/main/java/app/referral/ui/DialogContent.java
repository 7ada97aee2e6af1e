/*
 * Wraps one of two composables behind a two-argument Composer lambda: an info row built from a
 * modifier, icon, title and subtitle, or a date picker host built from picker state and two
 * callbacks. The constructor that ran sets kind, and invoke casts the shared Object fields back to
 * the types that kind stored.
 */
package app.referral.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.DatePickerState;
import app.howitworks.DatePickerHost;

public final class DialogContent implements Function2 {
    public final int kind;
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Holds a Modifier for kind 0 and a DatePickerState for kind 1.
     */
    public final Object modifier;
    /**
     * Holds the title string for kind 0 and the Function1 callback for kind 1; action likewise
     * holds the subtitle or the Function0.
     */
    public final Object onDismiss;
    public final Object action;

    public DialogContent(Modifier modifier, String title, String subtitle, int changedFlags, int changedFlags2) {
        this.kind = 0;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.onDismiss = title;
        this.action = subtitle;
        this.changedFlags2 = changedFlags2;
    }

    public DialogContent(DatePickerState modifier, Function1 onDismiss, Function0 action, int changedFlags, int changedFlags2) {
        this.kind = 1;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.action = action;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0: {
                ((Integer) changedArg).getClass();
                // Kind 0 converts changedFlags2, with bit 0 forced on, as the composer flags.
                int safeChanged = GeneralHelpers.spreadBits(changedFlags2 | 1);
                String title = (String) onDismiss;
                String subtitle = (String) action;
                // For kind 0, changedFlags holds the row's icon, which InfoRow takes after the modifier.
                RafScreenKt.InfoRow((Modifier) modifier, changedFlags, title, subtitle, composer, safeChanged);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) changedArg).getClass();
                int safeChanged = GeneralHelpers.spreadBits(changedFlags | 1);
                Function0 action = (Function0) this.action;
                // Here changedFlags is the converted value, and changedFlags2 is passed on
                // untouched as a trailing argument.
                DatePickerHost.showDatePicker((DatePickerState) modifier, (Function1) onDismiss, action, composer, safeChanged, changedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
