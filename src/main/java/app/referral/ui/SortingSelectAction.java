/*
 * Applies a stored sorting method through the selection callback and then runs the completion
 * callback, in that order; if onSelect throws, onDone is not run.
 */
package app.referral.ui;

import com.evdavio.raf.v2.data.model.SortingMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SortingSelectAction implements Function0 {

    public final Function1 onSelect;
    public final SortingMethod method;
    public final Function0 onDone;

    public SortingSelectAction(Function1 onSelect, SortingMethod method, Function0 onDone) {
        this.onSelect = onSelect;
        this.method = method;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        onSelect.invoke(method);
        onDone.invoke();
        return Unit.INSTANCE;
    }
}
