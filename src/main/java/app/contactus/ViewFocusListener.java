/*
 * Focus-change listener serving two kinds of target: kind 0 tells a RequestCallbackFragment when
 * focus is lost, and any other kind updates an m_2 instance on every change.
 */
package app.contactus;

import android.view.View;

import com.evdavio.feature.contactus.ui.presentation.fragments.RequestCallbackFragment;
import com.google.android.material.textfield.m_2;

public final class ViewFocusListener implements View.OnFocusChangeListener {
    // Selects which target type this listener was created for.
    public final int kind;
    public final Object target;

    /**
     * Target comes first and kind second; the target's runtime type must match the kind, or the
     * cast in onFocusChange throws ClassCastException.
     */
    public ViewFocusListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                RequestCallbackFragment.Companion companion = RequestCallbackFragment.Companion;
                if (!hasFocus) {
                    ((RequestCallbackFragment) target).onFieldFocusLost();
                    return;
                }
                return;
            default:
                m_2 delegate = (m_2) target;
                // The new focus state is stored and q runs on every change; t(false) and clearing
                // m happen only when focus is lost.
                delegate.l = hasFocus;
                delegate.q();
                if (!hasFocus) {
                    delegate.t(false);
                    delegate.m = false;
                    return;
                }
                return;
        }
    }
}
