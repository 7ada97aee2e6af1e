/*
 * Renders one of four composables from three untyped slots (modifier, data and callback) selected
 * by kind. The slot named modifier only holds a Modifier for kinds 0 and 1. Kind 2 reads it as a
 * Function0, and any other kind reads it as a String. Every branch passes the Composer and the
 * stored flags with bit 0 set, and a slot of the wrong type fails with ClassCastException once
 * invoke runs.
 */
package app.banner.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;
import app.portal.SafeGamblingComposablesKt;

import com.evdavio.feature.offers.data.model.Wallet;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchMultiLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int kind;
    public final Object modifier;
    public final Object data;
    public final Object callback;
    public final int changedFlags;

    /**
     * The kind fixed here decides the casts in invoke. For kind 1, data must be a String and
     * callback a Wallet.TermsAndConditions.
     */
    public SwitchMultiLambda(Object modifier, Object data, Object callback, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.data = data;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                List list = (List) this.data;
                Function1 onItem = (Function1) this.callback;
                // This is the same OfferFilterBar call that SwitchBarLambda makes for its kind 0,
                // but here every argument comes from an untyped slot.
                OfferFiltersKt.OfferFilterBar((Modifier) this.modifier, list, onItem, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                wallet.WalletComposablesKt.TermsSection((Modifier) this.modifier, (String) this.data, (Wallet.TermsAndConditions) this.callback, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                // Kind 2 passes two Function0 handlers, taken first from the modifier slot and
                // then from data, plus the view model from callback. SafeGamblingScreen also
                // receives an extra trailing 0.
                Function0 onAction = (Function0) this.data;
                com.evdavio.feature.obrevo.ui.viewmodels.PortalCardViewModel portalCardViewModel = (com.evdavio.feature.obrevo.ui.viewmodels.PortalCardViewModel) this.callback;
                SafeGamblingComposablesKt.SafeGamblingScreen((Function0) this.modifier, onAction, portalCardViewModel, composer, flags, 0);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Stored flags of 0 become spreadBits(1) here, as in every branch.
                int flags = GeneralHelpers.spreadBits(this.changedFlags | 1);
                // The default branch reads both modifier and data as Strings and callback as a
                // Function1.
                forms.InputFieldsKt.LabeledField((String) this.modifier, (String) this.data, (Function1) this.callback, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
