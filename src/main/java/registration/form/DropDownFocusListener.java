/*
 * Ties an autocomplete dropdown to focus: it opens when the view gains focus and closes when the
 * view loses it.
 */
package registration.form;

import android.view.View;

public final class DropDownFocusListener implements View.OnFocusChangeListener {

    public final ButtonHolder buttonHolder;

    public DropDownFocusListener(ButtonHolder buttonHolder) {
        this.buttonHolder = buttonHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ButtonHolder buttonHolder = this.buttonHolder;
        if (hasFocus) {
            // The autocomplete view is fetched from the holder on each event rather than stored.
            buttonHolder.getAutoCompleteView().showDropDown();
        } else {
            buttonHolder.getAutoCompleteView().dismissDropDown();
        }
    }
}
