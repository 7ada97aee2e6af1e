/*
 * Draws one of five composables from two stored arguments. The constructor records the arguments,
 * a flag word and a variant. invoke() casts arg1 and arg2 to whatever the chosen composable takes
 * and calls it with the supplied Composer. Because both arguments are plain Object, the variant a
 * caller picks must match the types it stored, or the cast throws ClassCastException.
 */
package app.banner.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import app.callbacks2.CashierScreenKt;
import app.di.providers2.GeneralHelpers;
import com.evdavio.feature.offers.data.model.OfferFilter;
import com.valentinilk.shimmer.Shimmer;
import styledtext.StyledTextKt;
import ui.skeleton.ShimmerPlaceholdersKt;
import howtoplay.ZoneConfigList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiContentLambda implements Function2 {
    public final Object arg1;
    public final Object arg2;
    public final int changedFlags;
    // Selects which composable invoke() forwards to.
    public final int variant;

    public MultiContentLambda(Object arg1, int changedFlags, int variant, Object arg2) {
        this.variant = variant;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 takes an OfferFilter and its Function0 click handler, 1 a List with a
        // Function1, 2 a List with a Modifier, 3 a Shimmer with a Modifier, and any other value a
        // TextStyle with a String.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Each branch forwards spreadBits of changedFlags with bit 0 set, so a stored 6
                // enters as 7.
                int changed = GeneralHelpers.spreadBits(this.changedFlags | 1);
                OfferFilter offerFilter = (OfferFilter) this.arg1;
                Function0 onClick = (Function0) this.arg2;
                OfferFiltersKt.OfferFilterItem(offerFilter, onClick, composer, changed);
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                changed = GeneralHelpers.spreadBits(this.changedFlags | 1);
                CashierScreenKt.ItemsOrEmpty((List) this.arg1, (Function1) this.arg2, composer, changed);
                return Unit.INSTANCE;
            case 2:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                changed = GeneralHelpers.spreadBits(this.changedFlags | 1);
                // ConfigList takes the Modifier before the list, the reverse of the stored order
                // of arg1 and arg2.
                List list = (List) this.arg1;
                // Unlike case 1, arg2 is a Modifier here.
                ZoneConfigList.ConfigList((Modifier) this.arg2, list, composer, changed, 0);
                return Unit.INSTANCE;
            case 3:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                changed = GeneralHelpers.spreadBits(this.changedFlags | 1);
                Shimmer config = (Shimmer) this.arg1;
                // ListItemPlaceholder, like ConfigList in case 2, takes a fixed 0 after the flags.
                // The other three calls pass no such value.
                ShimmerPlaceholdersKt.ListItemPlaceholder(config, (Modifier) this.arg2, composer, changed, 0);
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                changed = GeneralHelpers.spreadBits(this.changedFlags | 1);
                StyledTextKt.StyledText((TextStyle) this.arg1, (String) this.arg2, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
