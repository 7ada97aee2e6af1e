/*
 * Redraws the offers body on demand. The constructor stores the screen state, five callbacks and a
 * flag word. invoke() is called with a Composer and an Integer, and it passes all of these,
 * unchanged, to OffersComposables.OffersBody.
 */
package app.banner.compose;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;
import offersui.OffersUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CallbackLambda implements Function2 {
    public final int changedFlags;
    public final Function0 onBack;
    public final Function1 onChange;
    public final Function1 onSubmit;
    public final Function0 onCancel;
    public final Function0 onRetry;
    public final OffersUiState state;

    public CallbackLambda(OffersUiState state, Function0 onBack, Function1 onChange, Function1 onSubmit, Function0 onCancel, Function0 onRetry, int changedFlags) {
        this.state = state;
        this.onBack = onBack;
        this.onChange = onChange;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only cast and then ignored. What reaches spreadBits is the
        // stored flag word with bit 0 forced on, so 6 becomes 7 and an odd 5 stays 5.
        int changed = GeneralHelpers.spreadBits(this.changedFlags | 1);
        Function0 onCancel = this.onCancel;
        Function0 onRetry = this.onRetry;
        OffersComposables.OffersBody(this.state, this.onBack, onChange, onSubmit, onCancel, onRetry, composer, changed);
        return Unit.INSTANCE;
    }
}
