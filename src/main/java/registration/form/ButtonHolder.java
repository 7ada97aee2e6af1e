package registration.form;

import android.widget.AutoCompleteTextView;
import android.widget.Button;

/**
 * A sign-up field with suggestions and the button that submits it: the suggestion list opens while
 * the field has focus (DropDownFocusListener), and the button is disabled while its request runs.
 */
public class ButtonHolder {

    private final AutoCompleteTextView autoCompleteView;
    private final Button button;

    public ButtonHolder(AutoCompleteTextView autoCompleteView, Button button) {
        this.autoCompleteView = autoCompleteView;
        this.button = button;
    }

    public AutoCompleteTextView getAutoCompleteView() {
        return autoCompleteView;
    }

    public Button getButton() {
        return button;
    }
}
