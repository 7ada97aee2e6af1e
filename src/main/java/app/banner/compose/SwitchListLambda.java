/*
 * Renders one of five composables from two untyped slots, data and callback, picked by kind. Kind
 * 0 draws a banner carousel, 1 an invite card, 2 a referral entry and 3 an end text, and any other
 * kind draws an event header. Where the Modifier sits changes with the kind. It is in data for
 * kinds 1 and 2, and in callback for kind 3 and the default. Callers must fill the slots to match
 * the kind they pass.
 */
package app.banner.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;
import app.referral.ui.RafScreenKt;
import app.referral.ui.ReferralComposablesKt;
import app.ui.finalevent.FinalEventKt;

import app.model.EventModel;
import app.model.EventSummary;
import app.ui.finalevent.EventHeaderKt;
import com.evdavio.raf.v2.data.model.RafLaunch;
import com.evdavio.raf.v2.data.model.Referral;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchListLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int kind;
    public final Object data;
    public final Object callback;
    public final int changedFlags;

    /**
     * The constructor takes data first and callback last, with flags and kind between them. All
     * three of data, callback and kind are only checked when invoke casts them.
     */
    public SwitchListLambda(Object data, int changedFlags, int kind, Object callback) {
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
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                // Kind 0 needs a List in data and a Function1 item handler in callback.
                BannerComposablesKt.BannerCarousel((List) this.data, (Function1) this.callback, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                // The Modifier is read from data here, and the FriendInvite from callback.
                RafScreenKt.InviteCard((Modifier) this.data, (RafLaunch.FriendInvite) this.callback, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                // This branch has the same layout as kind 1: a Modifier in data and a Referral in
                // callback.
                ReferralComposablesKt.ReferralEntry((Modifier) this.data, (Referral) this.callback, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                EventModel event = (EventModel) this.data;
                // From kind 3 onward the layout flips, and the Modifier is read from callback.
                FinalEventKt.EndText(event, (Modifier) this.callback, composer, flags);
                return Unit.INSTANCE;
            }
            // Any kind other than 0–3 expects the crack-the-code header's EventSummary in data.
            default: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                // EventHeader receives an extra trailing 0 after the flags, which the other
                // branches of this class do not pass.
                EventHeaderKt.EventHeader((EventSummary) this.data, (Modifier) this.callback, composer, flags, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
