/*
 * Holds a panel layout's root view and the four child views that callers fill in: the title and
 * message text, and the primary and secondary buttons. Each view is handed to the constructor and
 * kept in a final field, so a binding's views never change after it is built.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** A panel's views: its title, its message and its primary and secondary buttons. */
public final class PanelBinding implements ViewBinding {

    @NonNull
    private final View root;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView message;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    public PanelBinding(@NonNull View root, @NonNull TextView title, @NonNull TextView message,
                        @NonNull Button primaryButton, @NonNull Button secondaryButton) {
        this.root = root;
        this.title = title;
        this.message = message;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
