/*
 * Captures a long colour so that each invoke repeats ErrorCloudKt.RetryIcon with it, taking the
 * first argument as the Composer and passing $$changed with its lowest bit forced on and spread.
 */
package app.howitworks;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerContentLambda implements Function2 {
    public final long $color;
    public final int $$changed;

    public SpacerContentLambda(long color, int changed) {
        this.$color = color;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int spreadBits = GeneralHelpers.spreadBits(this.$$changed | 1);
        ErrorCloudKt.RetryIcon(this.$color, (Composer) obj, spreadBits);
        return Unit.INSTANCE;
    }
}
