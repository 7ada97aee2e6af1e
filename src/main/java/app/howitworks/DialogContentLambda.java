/*
 * Captures the arguments of one SnackbarKt.LegacySnackbar call, including its two no-argument
 * callbacks, and replays that call on each invoke with the Composer passed as the first argument.
 */
package app.howitworks;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;
import androidx.compose.material.SnackbarDuration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final String $actionLabel;
    public final Function0 $onAction;
    public final Function0 $onDismiss;
    public final Modifier $modifier;
    public final String $title;
    /**
     * Holds a SnackbarDuration, which LegacySnackbar receives fourth, between the action label and
     * onAction.
     */
    public final SnackbarDuration $message;
    public final int $$changed;

    public DialogContentLambda(Modifier modifier, String title, String actionLabel, SnackbarDuration message, Function0 onAction, Function0 onDismiss, int changed) {
        this.$modifier = modifier;
        this.$title = title;
        this.$actionLabel = actionLabel;
        this.$message = message;
        this.$onAction = onAction;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // No defaults mask is captured, so the last argument is always the constant 0; $$changed
        // gets its lowest bit forced on before spreading, as 2 becoming 3.
        int spreadBits = GeneralHelpers.spreadBits(this.$$changed | 1);
        SnackbarKt.LegacySnackbar(this.$modifier, this.$title, this.$actionLabel, this.$message, this.$onAction, this.$onDismiss, (Composer) obj, spreadBits, 0);
        return Unit.INSTANCE;
    }
}
