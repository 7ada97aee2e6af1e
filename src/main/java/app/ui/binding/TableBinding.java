/*
 * Keeps references to a ConstraintLayout-rooted section with a TableLayout, a Button and two
 * TextViews. getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TableBinding implements binding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TableLayout tableLayout;
    @NonNull
    public final TextView footerText;

    /**
     * The two TextViews are placed by position: the second argument is titleText and the fifth is
     * footerText.
     */
    public TableBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull Button button, @NonNull TableLayout tableLayout, @NonNull TextView textView2) {
        this.root = constraintLayout;
        this.titleText = textView;
        this.actionButton = button;
        this.tableLayout = tableLayout;
        this.footerText = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
