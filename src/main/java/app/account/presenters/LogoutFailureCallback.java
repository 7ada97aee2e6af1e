/*
 * Function1 callback that ignores its argument and reports the exclusion as submitted to the
 * presenter with the stored clearData flag, so it ends in the same presenter call as
 * LogoutCallback.
 */
package app.account.presenters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LogoutFailureCallback implements Function1 {

    public final SelfExclusionPresenter presenter;

    public final boolean clearData;

    public LogoutFailureCallback(SelfExclusionPresenter presenter, boolean clearData) {
        this.presenter = presenter;
        this.clearData = clearData;
    }

    @Override
    public Object invoke(Object p) {
        presenter.onExclusionSubmitted(clearData);
        return Unit.INSTANCE;
    }
}
