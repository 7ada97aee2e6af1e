/*
 * Binds a Team to a selection callback so that a no-argument click can report that team's name;
 * invoke reads item.name at call time and passes it to onSelect.
 */
package app.competitions.ui;

import entities.Team;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectCallback implements Function0 {
    public final Function1 onSelect;
    public final Team item;

    public SelectCallback(Function1 onSelect, Team item) {
        this.onSelect = onSelect;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        String teamName = item.name;
        onSelect.invoke(teamName);
        return Unit.INSTANCE;
    }
}
