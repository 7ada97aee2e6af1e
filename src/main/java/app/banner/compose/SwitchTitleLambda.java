/*
 * Casts two untyped slots, data and callback, to the types its kind needs and passes them with the
 * Composer and the adjusted flags to the composable for that kind. The position of the Modifier
 * flips between branches. It comes from callback in kind 1 and from data in the default branch. A
 * slot of the wrong type is only caught when invoke casts it.
 */
package app.banner.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;
import app.referral.ui.RafScreenKt;
import ui.skeleton.ShimmerPlaceholdersKt;

import com.evdavio.raf.v2.data.model.RafLaunch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Three-way renderer. Kind 0 takes a String and a Function0, and kind 1 a Shimmer and a
 * Modifier. Other kinds take a Modifier in data and the TrackActivity in callback.
 */
public final class SwitchTitleLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int kind;
    public final Object data;
    public final Object callback;
    public final int changedFlags;

    /**
     * The constructor's order is data, flags, kind, callback, and neither slot is checked here.
     */
    public SwitchTitleLambda(Object data, int changedFlags, int kind, Object callback) {
        this.kind = kind;
        this.data = data;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is set before spreadBits, so stored flags of 2 become 3.
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                BannerComposablesKt.BannerCard((String) this.data, (Function0) this.callback, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                com.valentinilk.shimmer.Shimmer config = (com.valentinilk.shimmer.Shimmer) this.data;
                // SubtitlePlaceholder gets a trailing 0 after the flags, which the other two
                // branches do not pass.
                ShimmerPlaceholdersKt.SubtitlePlaceholder(config, (Modifier) this.callback, composer, flags, 0);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                // Any kind other than 0 or 1 ends here, so a negative kind also needs a
                // TrackActivity in callback and a Modifier in data.
                RafLaunch.TrackActivity trackActivity = (RafLaunch.TrackActivity) this.callback;
                RafScreenKt.SummaryCard((Modifier) this.data, trackActivity, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
