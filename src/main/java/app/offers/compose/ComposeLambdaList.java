/*
 * Bundles one of six composables with two captured arguments and a flag word into a Function2 over
 * a Composer and an Integer. invoke switches on $r8$classId and casts $modifier and $onAction to
 * whatever the chosen callee needs. It then passes $$changed, with its low bit set, through
 * GeneralHelpers.spreadBits. Field names do not track contents: depending on the case, the two
 * Object fields hold banners, lists, wallets, list state or event items.
 */
package app.offers.compose;

import app.banner.compose.BannerComposablesKt;

import app.callbacks2.PaymentMethodsComposables;

import app.di.providers2.GeneralHelpers;

import app.referral.ui.RafScreenKt;

import app.ui.finalevent.FinalEventKt;

import bannermodel.BannerItems;

import wallet.WalletComposablesKt;

import awardmodel.EventItem;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.evdavio.feature.offers.data.model.Wallet;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaList implements Function2 {
    public final int $$changed;
    /**
     * Holds a Modifier in cases 0, 3, 4 and default, a BannerItems.BannerData in case 1 and a List
     * in case 2.
     */
    public final Object $modifier;
    /**
     * Holds a String, Function1, Function2, Wallet, LazyListState or EventItem for cases 0 through
     * 4 and default in that order. A wrong type surfaces as ClassCastException at invoke.
     */
    public final Object $onAction;
    public final int $r8$classId;

    /**
     * Sets $r8$classId to 5, which has no case label, so invoke lands in the default branch that
     * renders Caption.
     */
    public ComposeLambdaList(EventItem eventItem, Modifier modifier, int i) {
        this.$r8$classId = 5;
        this.$onAction = eventItem;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ((Integer) obj2).intValue();
                int changed = GeneralHelpers.spreadBits(this.$$changed | 1);
                // TermsAndConditions takes the flags and composer before its modifier and text, as
                // Caption does in the default branch.
                OfferComposablesKt.TermsAndConditions(changed, (Composer) obj, (Modifier) this.$modifier, (String) this.$onAction);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                int changed2 = GeneralHelpers.spreadBits(this.$$changed | 1);
                BannerComposablesKt.BannerContent((BannerItems.BannerData) this.$modifier, (Function1) this.$onAction, (Composer) obj, changed2);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                int changed3 = GeneralHelpers.spreadBits(this.$$changed | 1);
                PaymentMethodsComposables.methodList((List) this.$modifier, (Function2) this.$onAction, (Composer) obj, changed3);
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                int changed4 = GeneralHelpers.spreadBits(this.$$changed | 1);
                WalletComposablesKt.WalletSection((Modifier) this.$modifier, (Wallet) this.$onAction, (Composer) obj, changed4);
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).intValue();
                int changed5 = GeneralHelpers.spreadBits(this.$$changed | 1);
                RafScreenKt.JumpToTopButton((Modifier) this.$modifier, (LazyListState) this.$onAction, (Composer) obj, changed5);
                return Unit.INSTANCE;
            // Every $r8$classId outside 0 through 4, including negatives, reaches this branch.
            default:
                ((Integer) obj2).getClass();
                int changed6 = GeneralHelpers.spreadBits(this.$$changed | 1);
                EventItem eventItem = (EventItem) this.$onAction;
                FinalEventKt.Caption(changed6, (Composer) obj, (Modifier) this.$modifier, eventItem);
                return Unit.INSTANCE;
        }
    }

    /**
     * Argument order is first Object, flags, class id, second Object. Swapping the two ints would
     * pick another branch and pass the id as the flags.
     */
    public ComposeLambdaList(Object obj, int i, int i2, Object obj2) {
        this.$r8$classId = i2;
        this.$modifier = obj;
        this.$onAction = obj2;
        this.$$changed = i;
    }
}
