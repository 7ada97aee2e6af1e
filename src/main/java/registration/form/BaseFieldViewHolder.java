package registration.form;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdavio.core.view.input.CustomTextInputView;
import com.evdavio.feature.auth.domain.data.models.AccountCreationModel;

import account.registration.ValidatedField;
import io.reactivex.disposables.Disposable;

/**
 * A registration form field's view holder: it binds its row, shows the row's value and error, writes
 * the field into the account being created, and hands the row to its listener when the field loses
 * focus.
 */
public abstract class BaseFieldViewHolder<T, R extends ValidatedField<T>> extends RecyclerView.ViewHolder {

    /** The row this holder shows; set on each bind. */
    public R row;

    /** The subscription to the bound row's changes, disposed when another row is bound. */
    public Disposable rowSubscription;

    /** The kind of row the holder was made for, as its creator sets it; null for a plain row. */
    public Object rowType;

    /** Whether the holder's view is in a window; it stops being so when the view is detached. */
    public boolean isAttached;

    public BaseFieldViewHolder(View itemView) {
        super(itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /** The view that shows the field's error and takes its focus. */
    public abstract View getInputView();

    public abstract void showValue();

    public abstract void fillAccountModel(AccountCreationModel accountCreationModel);

    public abstract void showError(String error);

    public abstract T getFieldValue();

    public void onBindView(R row) {
        this.row = row;
        showValue();
        View inputView = getInputView();
        if (inputView != null) {
            inputView.setOnFocusChangeListener(new FocusChangeDelegate(this));
        }
    }

    /** Every focus change of the field's view comes here. */
    public void onFieldFocusChange(View view, boolean hasFocus) {
        onFocusChanged(view, hasFocus);
    }

    /**
     * Leaving the field keeps what was entered: the row takes the value, is marked touched and goes
     * to its listener (the form checks it there).
     */
    public void onFocusChanged(View view, boolean hasFocus) {
        if (hasFocus || row == null) {
            return;
        }
        row.touched = true;
        row.setValue(getFieldValue());
        if (row.accountModel != null) {
            fillAccountModel(row.accountModel);
        }
        if (row.listener != null) {
            row.listener.onNext(row);
        }
    }

    /** What the field's view does itself on a focus change; a plain field does nothing more. */
    public void updateFocus(View view, boolean hasFocus) {
    }

    /** The holder's view has left the window. */
    public void onViewDetachedFromWindow() {
        isAttached = false;
    }

    /** Shows the error on the view, or clears it when the error is null. */
    public void setError(View view, String error) {
        if (view instanceof CustomTextInputView) {
            CustomTextInputView input = (CustomTextInputView) view;
            input.setErrorEnabled(error != null);
            input.setError(error);
        }
    }
}
