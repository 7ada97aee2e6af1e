package app.dialogs;

import androidx.fragment.app.DialogFragment;

/** The dialog that a {@link DialogCloseListener} dismisses; no file reads a member of its own. */
public class RememberKeys extends DialogFragment {
}
