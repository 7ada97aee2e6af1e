/*
 * Defers one of five composables behind a Function2 that takes a Composer and an Integer, picking
 * the callee by $r8$classId at invoke time. The two captured Objects, $data and $text, are cast
 * differently in each case. The flag word $$changed gets its low bit set and goes through
 * GeneralHelpers.spreadBits before being handed on. Because the fields are untyped, a caller must
 * pair each class id with arguments of the right types, or invoke throws ClassCastException.
 */
package app.offers.compose;

import app.di.providers2.GeneralHelpers;

import app.referral.ui.RafScreenKt;
import app.referral.ui.ReferralComposablesKt;

import compose.lambdas.CounterStatusIcon;

import renbelor.award.AwardComposablesKt;

import awardmodel.AwardItem;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.evdavio.feature.offers.data.model.OfferDetails;
import com.evdavio.raf.v2.data.model.RafLaunch;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaOfferDetails implements Function2 {
    public final int $$changed;
    /**
     * Holds an OfferDetails, AwardItem, String, Modifier or Modifier for cases 0, 1, 2, 3 and
     * default.
     */
    public final Object $data;
    public final int $r8$classId;
    /**
     * Holds a Function1, Modifier, Modifier, RafLaunch.HowToRefer or List for the same cases, so
     * its name rarely matches its content.
     */
    public final Object $text;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ((Integer) obj2).intValue();
                // For example, a $$changed of 8 becomes 9 before spreadBits, while a value that is
                // already odd is unchanged by the OR.
                int changed = GeneralHelpers.spreadBits(this.$$changed | 1);
                OfferComposablesKt.OfferDetailsContent((OfferDetails) this.$data, (Function1) this.$text, (Composer) obj, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = GeneralHelpers.spreadBits(this.$$changed | 1);
                AwardComposablesKt.AwardCard((AwardItem) this.$data, (Modifier) this.$text, composer, changed2);
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Icon also receives a fixed trailing 0 after the flags, a parameter no other
                // callee in this class takes.
                int changed3 = GeneralHelpers.spreadBits(this.$$changed | 1);
                // Argument order differs per callee. Here the String in $data comes first.
                CounterStatusIcon.Icon((String) this.$data, (Modifier) this.$text, composer2, changed3, 0);
                return Unit.INSTANCE;
            case 3:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed4 = GeneralHelpers.spreadBits(this.$$changed | 1);
                // Case 3 and the default take the Modifier from $data, the reverse of case 1,
                // where the Modifier sits in $text.
                RafScreenKt.HowToReferVideo((Modifier) this.$data, (RafLaunch.HowToRefer) this.$text, composer3, changed4);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                int changed5 = GeneralHelpers.spreadBits(this.$$changed | 1);
                ReferralComposablesKt.RebateActivitySection((Modifier) this.$data, (List) this.$text, (Composer) obj, changed5);
                return Unit.INSTANCE;
        }
    }

    /**
     * The flags are the second argument and the id the third. An id outside 0 to 3 selects
     * RebateActivitySection.
     */
    public ComposeLambdaOfferDetails(Object obj, int i, int i2, Object obj2) {
        this.$r8$classId = i2;
        this.$data = obj;
        this.$text = obj2;
        this.$$changed = i;
    }
}
