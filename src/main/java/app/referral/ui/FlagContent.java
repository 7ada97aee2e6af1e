/*
 * Draws the flag composable for a stored boolean when invoked with a Composer, forcing bit 0 of
 * the stored flags on before converting them with spreadBits.
 */
package app.referral.ui;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagContent implements Function2 {

    public final boolean enabled;
    public final int changedFlags;

    public FlagContent(boolean enabled, int changedFlags) {
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int safeChanged = GeneralHelpers.spreadBits(changedFlags | 1);
        FlagComposables.flag(enabled, composer, safeChanged);
        return Unit.INSTANCE;
    }
}
