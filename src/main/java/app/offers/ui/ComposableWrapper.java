/*
 * Wraps one of two composable calls as a Function2 of a Composer and an Integer, chosen by
 * variant. Variant 0 draws EnhancedOutcomeCardKt.BannerCard with content as a BannerModel, and any
 * other variant draws RafScreenKt.InviteDeniedCard with content as a String. Both branches pass
 * the stored modifier and onClick and derive their flags from changed in the same way.
 */
package app.offers.ui;

import app.di.providers2.GeneralHelpers;

import app.referral.ui.RafScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import banner.BannerModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final int variant;
    public final Modifier modifier;
    /**
     * Its type must fit variant, or invoke throws ClassCastException.
     */
    public final Object content;
    public final Function0 onClick;
    public final int changed;

    /**
     * The first int is the changed flags and the second is the variant, the reverse of the field
     * order.
     */
    public ComposableWrapper(int i, int i2, Modifier modifier, Object obj, Function0 function0) {
        this.variant = i2;
        this.modifier = modifier;
        this.content = obj;
        this.onClick = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0: {
                num.getClass();
                // changed | 1 forces bit 0 on; for changed 4, the value handed to
                // GeneralHelpers.spreadBits is 5.
                int updateChangedFlags = GeneralHelpers.spreadBits(this.changed | 1);
                BannerModel banner = (BannerModel) this.content;
                Function0 onClick = this.onClick;
                EnhancedOutcomeCardKt.BannerCard(this.modifier, banner, onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default:
                num.intValue();
                RafScreenKt.InviteDeniedCard(this.modifier, (String) this.content, this.onClick, composer, GeneralHelpers.spreadBits(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
