/*
 * Forwards every focus change, with its view and flag, to the view holder's onFieldFocusChange.
 */
package registration.form;

import android.view.View;

public final class FocusChangeDelegate implements View.OnFocusChangeListener {

    public final BaseFieldViewHolder viewHolder;

    public FocusChangeDelegate(BaseFieldViewHolder baseFieldViewHolder) {
        this.viewHolder = baseFieldViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        this.viewHolder.onFieldFocusChange(view, hasFocus);
    }
}
