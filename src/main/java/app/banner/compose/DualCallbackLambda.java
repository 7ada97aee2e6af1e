/*
 * Holds the arguments for one of two screens and draws that screen when invoked with a Composer.
 * Each constructor fixes variant: 0 for OfferDetails, 1 for RafScaffold. It maps its state and
 * four callbacks onto the shared fields data, onLeft, onRight, onTop and onBottom, and invoke()
 * reads variant back to know how to cast them.
 */
package app.banner.compose;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;
import app.referral.ui.RafScreenKt;
import offersui.OfferDetailsState;
import uistate.RafUiState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DualCallbackLambda implements Function2 {
    public final int changedFlags;
    public final Object data;
    // Selects which composable invoke() forwards to.
    public final int variant;
    public final Function1 onLeft;
    public final Function0 onRight;
    /**
     * Typed only as Function. Variant 0 stores Function1 values here and variant 1 stores
     * Function0 values, and invoke() casts to match.
     */
    public final Function onTop, onBottom;

    public DualCallbackLambda(OfferDetailsState offerState, Function0 onDismiss, Function1 onSelectPage, Function1 onPrimary, Function1 stateProvider, int changedFlags) {
        this.variant = 0;
        this.data = offerState;
        // The dismiss callback goes to onRight and the page callback to onLeft. invoke() passes
        // onRight before onLeft, so OfferDetails receives them in constructor order.
        this.onRight = onDismiss;
        this.onLeft = onSelectPage;
        this.onTop = onPrimary;
        this.onBottom = stateProvider;
        this.changedFlags = changedFlags;
    }

    public DualCallbackLambda(RafUiState uiState, Function1 onBack, Function0 onAction, Function0 onUserName, Function0 onPassword, int changedFlags) {
        this.variant = 1;
        this.data = uiState;
        this.onLeft = onBack;
        this.onRight = onAction;
        this.onTop = onUserName;
        this.onBottom = onPassword;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = GeneralHelpers.spreadBits(changedFlags | 1);
                Function1 onTop = (Function1) this.onTop;
                Function1 onBottom = (Function1) this.onBottom;
                OfferDetailsKt.OfferDetails((OfferDetailsState) this.data, this.onRight, this.onLeft, onTop, onBottom, composer, i);
                return Unit.INSTANCE;
            }
            // Reached only through the second constructor. It passes onBack, onAction, onUserName
            // and onPassword to RafScaffold in their constructor order.
            default -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = GeneralHelpers.spreadBits(changedFlags | 1);
                Function0 onTop = (Function0) this.onTop;
                Function0 onBottom = (Function0) this.onBottom;
                RafScreenKt.RafScaffold((RafUiState) this.data, this.onLeft, this.onRight, onTop, onBottom, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
