/*
 * Click listener that logs the given listener key and then dismisses the fragment, which must be a
 * DialogFragment since it is assigned to one.
 */
package app.dialogs;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import form.FormComposable;
import logging.AppLogger;

public final class DialogCloseListener implements View.OnClickListener {
    public final RememberKeys fragment;
    public final String listenerKey;

    public DialogCloseListener(RememberKeys fragment, FormComposable listener, String listenerKey) {
        this.fragment = fragment;
        this.listenerKey = listenerKey;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment dialog = this.fragment;
        // The key is concatenated as is, so a null key is logged as the text null.
        AppLogger.instance.log("There is no listener set " + this.listenerKey);
        dialog.dismiss();
    }
}
