package components;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import java.util.List;

import app.braratro.ui.BraraTroComposablesKt;
import app.braratro.ui.BraraTroUiState;
import app.braratro.ui.EventOverviewUiState;
import app.braratro.ui.EventScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * A sport page's lazy list row by index: a BraraTro event draws as its screen, an overview day group
 * as the event overview (the two UI states the page's components map to).
 */
public final class ItemContentFunction implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {

    private final List<?> rows;

    public ItemContentFunction(List<?> rows) {
        this.rows = rows;
    }

    @Override
    public Unit invoke(LazyItemScope scope, Integer index, Composer composer, Integer changed) {
        Object row = rows.get(index);
        if (row instanceof BraraTroUiState) {
            BraraTroComposablesKt.BraraTroScreen((BraraTroUiState) row, null, composer, 0, 2);
        } else {
            EventScreens.EventOverview((EventOverviewUiState) row, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
