/*
 * Each branch casts the single data slot to what its kind needs and hands it, with the Composer
 * and the adjusted flags, to a one-argument composable. The kind is only read in invoke, so a data
 * value that does not match its kind is not caught until rendering. Some branches unbox changedArg
 * and others only null-check it through getClass(). A null in either case throws
 * NullPointerException, and its value is never used.
 */
package app.banner.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;
import app.howitworks.AutoSizeTextKt;
import app.referral.ui.ReferralTheme;
import app.ui.finalevent.FinalEventKt;

import com.evdavio.feature.offers.data.model.Wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Six-way renderer with a single argument slot, which must hold the type its kind expects. These
 * are Function0 (0), Wallet.Wager (1), a composable lambda (2), String (3), EventModel (4) and
 * Modifier for every other kind.
 */
public final class SwitchDataLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int kind;
    public final Object data;
    public final int changedFlags;

    /**
     * The constructor's parameter order is flags, kind, data. This differs from the data-first
     * order of some sibling lambdas in this package.
     */
    public SwitchDataLambda(int changedFlags, int kind, Object data) {
        this.kind = kind;
        this.data = data;
        this.changedFlags = changedFlags;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A null data value passes any of these casts and reaches the composable unchanged. A
        // non-null value of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here the flags are computed inline, with the same bit-0 step as the other
                // branches, for example 4 becoming 5.
                BannerComposablesKt.LogInBanner((Function0) this.data, composer, GeneralHelpers.spreadBits(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                wallet.WalletComposablesKt.WagerDetails((Wallet.Wager) this.data, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                // ThemedContent is reached through the ReferralTheme singleton. The data slot is
                // the composable content it wraps.
                ReferralTheme.INSTANCE.ThemedContent((Function2) this.data, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                AutoSizeTextKt.AutoSizeText((String) this.data, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                FinalEventKt.StatusLine((app.model.EventModel) this.data, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                // Any kind outside 0 to 4, negative ones included, lands here and reads data as a
                // Modifier.
                common.EmptyContentKt.EmptyContent((Modifier) this.data, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
