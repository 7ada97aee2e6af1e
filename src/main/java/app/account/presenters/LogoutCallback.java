/*
 * Function1 callback that takes a logout model and tells the held SelfExclusionPresenter the
 * exclusion was submitted, passing on the clearData flag captured when the callback was built.
 */
package app.account.presenters;

import com.evdavio.apiclient.data.models.account.LogoutModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LogoutCallback implements Function1 {

    public final SelfExclusionPresenter presenter;

    public final boolean clearData;

    public LogoutCallback(SelfExclusionPresenter presenter, boolean clearData) {
        this.presenter = presenter;
        this.clearData = clearData;
    }

    @Override
    public Object invoke(Object p) {
        LogoutModel logoutModel = (LogoutModel) p;
        // Runs whatever the logout model contains, and clearData is always the value fixed at
        // construction.
        presenter.onExclusionSubmitted(clearData);
        return Unit.INSTANCE;
    }
}
