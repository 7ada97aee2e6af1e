/*
 * Handles the reply to a payment-configuration update on the cashier screen, reaching the fragment
 * through the presenter's data field. On error it passes the message to the fragment. On a reply
 * it shows either a non-cancelable confirmation dialog or the status's error message. Both paths
 * then hide the loading indicator and re-enable the confirm, cancel, amount and method inputs, so
 * the form is usable again after either outcome.
 */
package app.cashier.presenter;

import android.app.AlertDialog;

import com.evdavio.feature.cashier.domain.data.api.models.ConfigurationPaymentBaseUpdateModel;
import com.evdavio.feature.cashier.ui.views.fragments.CashierFragment;
import com.evdavio.feature.cashier.ui.views.fragments.OkClickListener;

import app.callback.ResponseCallback;

public final class PaymentConfigUpdateCallback extends ResponseCallback {
    public final CashierPresenter presenter;

    public PaymentConfigUpdateCallback(CashierPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(String errorMsg) {
        // Only onSuccess calls hideErrorView, so the error view is left as manageError sets it.
        presenter.data.manageError(errorMsg);
        presenter.data.hideLoading();
        CashierFragment view = presenter.data;
        view.confirmButton.setEnabled(true);
        view.cancelButton.setEnabled(true);
        view.amountInput.setEnabled(true);
        view.methodInput.setEnabled(true);
    }

    @Override
    public void onSuccess(Object response) {
        // The cast throws ClassCastException for any other response type; a null response passes
        // the cast but throws at getStatus() below.
        ConfigurationPaymentBaseUpdateModel configurationPaymentBaseUpdateModel = (ConfigurationPaymentBaseUpdateModel) response;
        super.onSuccess(configurationPaymentBaseUpdateModel);
        if (configurationPaymentBaseUpdateModel.getStatus().isSuccess()) {
            // Confirm the update in a dialog that can only be closed with its button
            CashierFragment view = presenter.data;
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getHostActivity(), 2132148957);
            builder.setMessage(view.getString(2132082882));
            builder.setCancelable(false);
            // OkClickListener gets the fragment, and with setCancelable(false) the button is the
            // only way to close the dialog.
            builder.setPositiveButton(2132083307, new OkClickListener(view));
            builder.create().show();
        } else {
            presenter.data.manageError(configurationPaymentBaseUpdateModel.getStatus().getErrorMessage());
        }
        // Runs after either branch, so loading is hidden and the inputs are enabled whether the
        // status succeeded or not.
        presenter.data.hideLoading();
        CashierFragment view = presenter.data;
        view.confirmButton.setEnabled(true);
        view.cancelButton.setEnabled(true);
        view.amountInput.setEnabled(true);
        view.methodInput.setEnabled(true);
        presenter.data.hideErrorView();
    }
}
