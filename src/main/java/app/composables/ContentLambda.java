/*
 * Draws one of four screens or placeholders from two stored arguments. It casts them to the types
 * the chosen composable takes and calls it with the Composer passed to invoke(). variant is fixed
 * at construction, so the stored arguments must match it, or the cast in invoke() throws
 * ClassCastException.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;
import app.ui.finalevent.FinalEventKt;
import app.model.EventModel;
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutUiState;
import com.valentinilk.shimmer.Shimmer;
import timeout.ui.TimeOutScreenKt;
import ui.skeleton.ShimmerPlaceholdersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int changedFlags;
    // Selects which composable invoke() forwards to.
    public final int variant;
    public final Object arg1;
    public final Object arg2;

    public ContentLambda(Object arg1, int changedFlags, int variant, Object arg2) {
        this.variant = variant;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 takes a Function0 and a Modifier for SecuritySettingsScreen, 1 a
        // TimeOutUiState and a Function1 for TimeOutContent, 2 a Shimmer and a Modifier for
        // DetailPlaceholder, and any other value an EventModel and a Function1 for ClockTicker.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Each branch forwards spreadBits of changedFlags with bit 0 set, so a stored 4
                // enters as 5. The Integer argument is only cast.
                int changed = GeneralHelpers.spreadBits(changedFlags | 1);
                Function0 action = (Function0) this.arg1;
                // Cases 0 and 2 also pass a fixed 0 after the flags, which the other two calls do
                // not take.
                SecuritySettingsKt.SecuritySettingsScreen(action, (Modifier) this.arg2, composer, changed, 0);
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                changed = GeneralHelpers.spreadBits(changedFlags | 1);
                TimeOutUiState timeOutUiState = (TimeOutUiState) this.arg1;
                Function1 onEvent = (Function1) this.arg2;
                TimeOutScreenKt.TimeOutContent(timeOutUiState, onEvent, composer, changed);
                return Unit.INSTANCE;
            case 2:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                changed = GeneralHelpers.spreadBits(changedFlags | 1);
                Shimmer config = (Shimmer) this.arg1;
                ShimmerPlaceholdersKt.DetailPlaceholder(config, (Modifier) this.arg2, composer, changed, 0);
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                changed = GeneralHelpers.spreadBits(changedFlags | 1);
                EventModel ticker = (EventModel) this.arg1;
                Function1 onExpired = (Function1) this.arg2;
                FinalEventKt.ClockTicker(ticker, onExpired, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
