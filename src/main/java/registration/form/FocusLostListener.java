/*
 * Runs the captured function only when a view loses focus; gaining focus does nothing.
 */
package registration.form;

import android.view.View;

import app.composables.SupplierFunction;

public final class FocusLostListener implements View.OnFocusChangeListener {

    public final SupplierFunction onFocusLost;

    public FocusLostListener(SupplierFunction onFocusLost) {
        this.onFocusLost = onFocusLost;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            this.onFocusLost.invoke();
        }
    }
}
