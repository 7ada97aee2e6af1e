/*
 * Draws a referral list card from a stored modifier, alpha, two booleans and inner composable
 * content when invoked with a Composer, returning Unit.
 */
package app.referral.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class SliderContent implements Function2 {
    public final Modifier modifier;
    public final float alpha;
    public final boolean enabled;
    public final boolean visible;
    /**
     * Passed to ReferralCard cast to Function2 as its content; the cast fails if the object does
     * not implement that interface.
     */
    public final ComposableLambda state;
    public final int changedFlags;

    public SliderContent(Modifier modifier, float alpha, boolean enabled, boolean visible, ComposableLambda state, int changedFlags) {
        this.modifier = modifier;
        this.alpha = alpha;
        this.enabled = enabled;
        this.visible = visible;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on before spreadBits.
        int changed = GeneralHelpers.spreadBits(changedFlags | 1);
        ReferralListKt.ReferralCard(modifier, alpha, enabled, visible, (Function2) state, composer, changed);
        return Unit.INSTANCE;
    }
}
