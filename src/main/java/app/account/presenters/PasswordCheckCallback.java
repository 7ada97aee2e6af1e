/*
 * Handles the response of a password check. A success status goes on to apply self-exclusion with
 * the stored username and password. Any other outcome clears the selected option and shows a
 * password error, with the server's description, on the presenter's view. The raw status is logged
 * in both cases, and Unit is returned to satisfy Function1.
 */
package app.account.presenters;

import com.evdavio.apiclient.data.models.account.CheckPasswordResponseModel;
import com.evdavio.core.api.models.ExtraInfo;
import com.evdavio.core.api.models.StatusBaseModel;
import com.evdavio.core.api.models.StatusModel;

import app.presentation.states.ErrorKind;
import app.presentation.views.ActionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PasswordCheckCallback implements Function1 {

    public final SelfExclusionPresenter presenter;

    public final String username;

    public final String password;

    public PasswordCheckCallback(SelfExclusionPresenter presenter, String username, String password) {
        this.presenter = presenter;
        this.username = username;
        this.password = password;
    }

    @Override
    public Object invoke(Object p) {
        // The argument must be a CheckPasswordResponseModel, or a ClassCastException is thrown
        // before any presenter state changes.
        StatusBaseModel response = (CheckPasswordResponseModel) p;
        StatusModel status = response.getStatus();
        SelfExclusionPresenter selfExclusionPresenter = presenter;

        // A null status counts as a failure, the same as a status that does not report success.
        if (status != null && status.isSuccess()) {
            selfExclusionPresenter.applySelfExclusion(username, password);
        } else {
            // Failed check: reset the selection and show the server's error description
            StatusModel errorStatus = response.getStatus();
            // Stays null when the status or its extra info is missing, so showInfo then receives
            // null.
            String description = null;
            if (errorStatus != null) {
                ExtraInfo extraInfo = errorStatus.getExtraInfo();
                if (extraInfo != null) {
                    description = extraInfo.getNsLocalizedDescription();
                }
            }
            selfExclusionPresenter.setSelectedOptionKey(null);
            // The view may be null when it is detached; the option key is still cleared, but
            // nothing is shown.
            ActionView actionView = selfExclusionPresenter.view;
            if (actionView != null) {
                actionView.showSection(ErrorKind.PASSWORD_ERROR);
                actionView.showInfo(description);
            }
        }

        // Runs after either branch; String.valueOf prints "null" when the status is missing.
        timber.log.Timber.d(String.valueOf(response.getStatus()));

        return Unit.INSTANCE;
    }
}
