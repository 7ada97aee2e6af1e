/*
 * Treats the IME done action as the field losing focus, so that done runs the same handling as
 * tapping away.
 */
package registration.form;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorDoneListener implements TextView.OnEditorActionListener {

    public final BaseFieldViewHolder widgets;

    public EditorDoneListener(BaseFieldViewHolder composeWidgets) {
        this.widgets = composeWidgets;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        // 6 is the IME "done" action
        if (actionId == 6) {
            BaseFieldViewHolder widgets = this.widgets;
            // Passes the holder's input view, not the TextView that raised the event, with
            // hasFocus false.
            widgets.onFieldFocusChange(widgets.getInputView(), false);
            handled = true;
        }
        // Returns true only for done, so every other action is left to the TextView's default
        // handling.
        return handled;
    }
}
