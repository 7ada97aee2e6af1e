/*
 * Draws one of four composables from three stored values whose types depend on variant. invoke()
 * copies every field to locals and casts the Composer, then switches on variant to cast offer,
 * callback and onClick for the chosen call. Both constructors fill the same fields; they differ
 * only in parameter order and declared parameter types.
 */
package app.banner.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;
import app.referral.ui.RafScreenKt;
import com.evdavio.feature.offers.data.model.Offer;
import com.evdavio.feature.sglowmask.ui.views.LowMaskDialog;
import com.evdavio.feature.obrevo.ui.viewmodels.PortalState;
import com.evdavio.raf.v2.data.model.RafLaunch;
import portal.PortalScreenKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PairLambda implements Function2 {
    public final int changedFlags;
    public final Object callback;
    public final Object offer;
    // Selects which composable invoke() forwards to.
    public final int variant;
    public final Object onClick;

    /**
     * Types onClick as Function0, which fits variants 0 to 2 because they cast onClick to
     * Function0. The default branch casts onClick to String, so that variant needs the other
     * constructor.
     */
    public PairLambda(Object offer, Object callback, Function0 onClick, int changedFlags, int variant) {
        this.variant = variant;
        this.offer = offer;
        this.callback = callback;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    public PairLambda(int changedFlags, int variant, Function callback, Object offer, Object onClick) {
        this.variant = variant;
        this.offer = offer;
        this.onClick = onClick;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object callback = this.callback;
        Object onClick = this.onClick;
        Object offer = this.offer;
        int changedFlags = this.changedFlags;
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Variant 0: offer is an Offer, and onClick and callback are Function0. Variant 1: offer
        // is a PortalState.Content, callback a Function2, onClick a Function0. Variant 2: offer is
        // a Modifier, callback a RafLaunch.TrackReferrals. Default: offer is the LowMaskDialog
        // itself, onClick a String, callback a Function1.
        switch (variant) {
            case 0:
                // Each branch passes spreadBits of changedFlags with bit 0 set, so a stored 0
                // enters as 1.
                int changed = GeneralHelpers.spreadBits(changedFlags | 1);
                OffersComposables.OfferCard((Offer) offer, (Function0) onClick, (Function0) callback, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed2 = GeneralHelpers.spreadBits(changedFlags | 1);
                PortalScreenKt.PortalContent((PortalState.Content) offer, (Function2) callback, (Function0) onClick, composer, changed2);
                return Unit.INSTANCE;
            case 2:
                int changed3 = GeneralHelpers.spreadBits(changedFlags | 1);
                RafScreenKt.ReferralsSection((Modifier) offer, (RafLaunch.TrackReferrals) callback, (Function0) onClick, composer, changed3);
                return Unit.INSTANCE;
            default:
                // Reads the companion so the dialog class is initialised first.
                LowMaskDialog.Companion companion = LowMaskDialog.Companion;
                int changed4 = GeneralHelpers.spreadBits(changedFlags | 1);
                ((LowMaskDialog) offer).DialogContent((String) onClick, (Function1) callback, composer, changed4);
                return Unit.INSTANCE;
        }
    }
}
