package app.portal;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;
import com.valentinilk.shimmer.Shimmer;
import ui.skeleton.ShimmerPlaceholdersKt;

import com.evdavio.feature.obrevo.ui.views.data.PortalCardItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PortalCardContentFunction implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int kind;
    public final Object card;
    public final Object onClick;
    public final int withIndex;

    /**
     * Argument order is card, withIndex, kind, onClick. For kind 0 card is a PortalCardItem and
     * onClick a Function1; otherwise card holds a Shimmer and onClick a Modifier, despite
     * the names.
     */
    public PortalCardContentFunction(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.card = obj;
        this.onClick = obj2;
        this.withIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                SafeGamblingComposablesKt.SafeGamblingCardRow((PortalCardItem) this.card, (Function1) this.onClick, composer, GeneralHelpers.spreadBits(this.withIndex | 1));
                return Unit.INSTANCE;
            default:
                num.getClass();
                Shimmer placeholderStyle = (Shimmer) this.card;
                ShimmerPlaceholdersKt.SectionsPlaceholder(placeholderStyle, (Modifier) this.onClick, composer, GeneralHelpers.spreadBits(this.withIndex | 1), 0);
                return Unit.INSTANCE;
        }
    }
}
