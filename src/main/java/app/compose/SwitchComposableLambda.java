/*
 * Packs one of five composable calls into a single Function2 object: two untyped stored arguments
 * plus change flags, dispatched by kind when it is invoked with a Composer and an Integer. Every
 * branch casts the stored arguments to the types its target expects. A kind paired with the wrong
 * objects therefore fails with ClassCastException when it is invoked, not when it is constructed.
 */
package app.compose;

import stepdata.ComposeDataModel;
import app.di.providers2.GeneralHelpers;
import app.referral.ui.ReferralComposablesKt;
import app.referral.ui.RafScreenKt;
import app.braratro.ui.EventOverviewUiState;
import app.braratro.ui.EventScreens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.evdavio.feature.sglowmask.ui.views.LowMaskDialog;
import com.evdavio.raf.v2.data.model.RafLaunch;
import com.evdavio.raf.v2.data.model.ReferralDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// kind selects which composable is invoked with the two stored arguments.
public final class SwitchComposableLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changedFlags;

    public SwitchComposableLambda(Object first, int changedFlags, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object second = this.second;
        Object first = this.first;
        int changedFlags = this.changedFlags;
        int kind = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Each branch dereferences the Integer, so null throws NullPointerException. Each passes
        // the flags with the lowest bit set, and all of them return Unit.
        switch (kind) {
            case 0:
                num.getClass();
                ComposeWidgets.ModelContent((ComposeDataModel) first, (String) second, composer, GeneralHelpers.spreadBits(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                EventScreens.EventOverview((EventOverviewUiState) first, (Modifier) second, composer, GeneralHelpers.spreadBits(changedFlags | 1));
                return Unit.INSTANCE;
            // Kinds 2 and 3 take the Modifier as first and the data as second, the reverse of kind
            // 1, where the UI state comes first and the Modifier second.
            case 2:
                num.intValue();
                RafScreenKt.FaqSection((Modifier) first, (RafLaunch.Faq) second, composer, GeneralHelpers.spreadBits(changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                ReferralComposablesKt.ReferralDetailsContent((Modifier) first, (ReferralDetails) second, composer, GeneralHelpers.spreadBits(changedFlags | 1));
                return Unit.INSTANCE;
            // Any kind outside 0 to 3, negative values included, treats first as a LowMaskDialog
            // and calls its DialogContent with second as the String.
            default:
                num.intValue();
                LowMaskDialog.Companion companion = LowMaskDialog.Companion;
                ((LowMaskDialog) first).DialogContent((String) second, composer, GeneralHelpers.spreadBits(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
