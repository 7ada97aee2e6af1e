/*
 * Forwards focus changes to the request-callback fragment, calling onNameFocusLost only when focus
 * is lost; gaining focus does nothing.
 */
package app.contactus;

import android.view.View;

import com.evdavio.feature.contactus.ui.presentation.fragments.RequestCallbackFragment;

public final class NameFocusListener implements View.OnFocusChangeListener {
    /**
     * The only object this listener acts on; the view passed to onFocusChange is ignored.
     */
    public final RequestCallbackFragment fragment;

    public NameFocusListener(RequestCallbackFragment requestCallbackFragment) {
        this.fragment = requestCallbackFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        RequestCallbackFragment.Companion companion = RequestCallbackFragment.Companion;
        if (!hasFocus) {
            this.fragment.onNameFocusLost();
        }
    }
}
