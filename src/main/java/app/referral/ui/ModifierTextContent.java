/*
 * Draws the loading state of the referral list with a stored modifier and shimmer instance when
 * invoked with a Composer, returning Unit.
 */
package app.referral.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.valentinilk.shimmer.Shimmer;

public final class ModifierTextContent implements Function2 {

    public final Modifier modifier;
    /**
     * The same shimmer object is handed to LoadingReferrals on every invocation.
     */
    public final Shimmer state;
    public final int changedFlags;

    public ModifierTextContent(Modifier modifier, Shimmer state, int changedFlags) {
        this.modifier = modifier;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags, with bit 0 forced on, are what reach the composable; the invocation's
        // own Integer is only type-checked.
        int safeChanged = GeneralHelpers.spreadBits(changedFlags | 1);
        ReferralListKt.LoadingReferrals(modifier, state, composer, safeChanged);
        return Unit.INSTANCE;
    }
}
