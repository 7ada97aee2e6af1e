/*
 * Holds one untyped state value and, when invoked with a Composer, renders either the portal state
 * for a PortalUiState (kind 0) or the support card list for a List (any other kind).
 */
package app.portal;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;
import com.evdavio.feature.obrevo.ui.viewmodels.PortalViewModel;
import supportcards.SupportCardListKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateContentFunction implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int kind;
    public final Object state;
    public final int withIndex;

    /**
     * withIndex comes first and kind second; the state object's type must match the kind, or the
     * cast fails at render time.
     */
    public StateContentFunction(int i, int i2, Object obj) {
        this.kind = i2;
        this.state = obj;
        this.withIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                PortalStateComposables.PortalState((PortalViewModel.PortalUiState) this.state, composer, GeneralHelpers.spreadBits(this.withIndex | 1));
                return Unit.INSTANCE;
            default:
                SupportCardListKt.SupportCardList((List) this.state, composer, GeneralHelpers.spreadBits(this.withIndex | 1));
                return Unit.INSTANCE;
        }
    }
}
