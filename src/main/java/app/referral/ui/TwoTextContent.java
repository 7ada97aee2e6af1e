/*
 * Draws either a rebate activity item or a rebate item from a stored modifier, title and subtitle
 * through one Composer lambda, with kind choosing which.
 */
package app.referral.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import rebate.RebateItemComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TwoTextContent implements Function2 {

    public final int kind;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final int changedFlags;

    /**
     * Kind is the last argument, after the flags; 0 selects the activity item and any other value
     * selects the rebate item.
     */
    public TwoTextContent(Modifier modifier, String title, String subtitle, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                // Kind 0 reads the Integer while the other branch calls getClass; either throws on
                // null before drawing.
                changed.intValue();
                // Bit 0 of the stored flags is forced on in both branches, so 2 is converted as 3.
                int changed0 = GeneralHelpers.spreadBits(changedFlags | 1);
                ReferralComposablesKt.RebateActivityItem(modifier, title, subtitle, composer, changed0);
                return Unit.INSTANCE;
            default: {
                changed.getClass();
                int changed1 = GeneralHelpers.spreadBits(changedFlags | 1);
                RebateItemComposables.rebateItem(modifier, title, subtitle, composer, changed1);
                return Unit.INSTANCE;
            }
        }
    }
}
