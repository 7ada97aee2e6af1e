package app.offers.compose;

import app.di.providers2.GeneralHelpers;

import actions.ActionComposables;

import ui.skeleton.ShimmerPlaceholdersKt;

import com.valentinilk.shimmer.Shimmer;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Function2 wrapper for three composables chosen by $r8$classId: 0 EmptyOffersContent, 1
 * ActionButton, any other value CarouselPlaceholder. $onAction is a Function0 in the first two and
 * the Shimmer in the last.
 */
public final class ComposeLambdaAction implements Function2 {
    public final int $$changed;
    public final Object $onAction;
    public final int $r8$classId;

    public ComposeLambdaAction(int i, int i2, Object obj) {
        this.$r8$classId = i2;
        this.$onAction = obj;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags are computed inline with the low bit of $$changed set.
                OffersEmptyState.EmptyOffersContent((Function0) this.$onAction, composer, GeneralHelpers.spreadBits(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ActionComposables.ActionButton((Function0) this.$onAction, composer2, GeneralHelpers.spreadBits(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                int changed = GeneralHelpers.spreadBits(this.$$changed | 1);
                ShimmerPlaceholdersKt.CarouselPlaceholder((Shimmer) this.$onAction, (Composer) obj, changed);
                return Unit.INSTANCE;
        }
    }
}
