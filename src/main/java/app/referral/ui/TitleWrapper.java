/*
 * Draws either a QR code or an additional-item editor through one Composer lambda, with kind
 * choosing the target and first and second holding its arguments.
 */
package app.referral.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;

import com.evdavio.feature.sow.ui.AdditionalItems;
import com.evdavio.feature.sow.ui.SowComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TitleWrapper implements Function2 {

    public final int kind;
    /**
     * A Modifier for kind 0 and an additional item for any other kind; second is the QR code
     * string or the item's Function1.
     */
    public final Object first;
    public final Object second;
    public final int changedFlags;

    /**
     * Arguments come as first, flags, kind, second.
     */
    public TitleWrapper(Object first, int changedFlags, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0: {
                int changed0 = GeneralHelpers.spreadBits(changedFlags | 1);
                RafScreenKt.QrCode((Modifier) first, (String) second, composer, changed0);
                return Unit.INSTANCE;
            }
            default: {
                int safeChanged = GeneralHelpers.spreadBits(changedFlags | 1);
                SowComposablesKt.sowItemEditor((AdditionalItems.AdditionalItem) first, (Function1) second, composer, safeChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
