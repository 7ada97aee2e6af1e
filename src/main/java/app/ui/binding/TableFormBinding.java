/*
 * Holds eleven views of a LinearLayout-rooted form that contains a TableLayout, a checkbox with
 * its label and row, and four buttons of two kinds, giving code direct references instead of
 * lookups. Nothing is checked in the constructor, so only the argument order ties each view to its
 * field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Root is the LinearLayout, and getRoot returns it rather than the FrameLayout snlLimitsRemovalNoLimitRow.
 */
public final class TableFormBinding implements binding.ViewBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * AppCompatButton extends Button, so the compiler accepts either kind of button in this Button
     * slot, and only position keeps them apart.
     */
    @NonNull
    public final Button actionButton;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatCheckBox snlLimitsRemovalNoLimitCheckbox;
    @NonNull
    public final AppCompatTextView snlLimitsRemovalNoLimitLabel;
    @NonNull
    public final FrameLayout snlLimitsRemovalNoLimitRow;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final Button secondaryButton;
    /**
     * The only TableLayout here. TableRowBinding.inflate accepts any ViewGroup parent, this table
     * included.
     */
    @NonNull
    public final TableLayout snlLimitsRemovalTable;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatButton confirmButton;

    /**
     * Same-typed arguments are positional. The Buttons become actionButton (2nd) and
     * secondaryButton (8th). The AppCompatButtons become primaryButton (3rd) and confirmButton
     * (last). The AppCompatTextViews become snlLimitsRemovalNoLimitLabel (5th), subtitleText (7th) and footerText
     * (10th).
     */
    public TableFormBinding(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull AppCompatButton appCompatButton, @NonNull AppCompatCheckBox appCompatCheckBox, @NonNull AppCompatTextView appCompatTextView, @NonNull FrameLayout frameLayout, @NonNull AppCompatTextView appCompatTextView2, @NonNull Button button2, @NonNull TableLayout tableLayout, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatButton appCompatButton2) {
        // Each argument is stored as given with no lookup or check, so a wrong argument order
        // shows up only at run time.
        this.root = linearLayout;
        this.actionButton = button;
        this.primaryButton = appCompatButton;
        this.snlLimitsRemovalNoLimitCheckbox = appCompatCheckBox;
        this.snlLimitsRemovalNoLimitLabel = appCompatTextView;
        this.snlLimitsRemovalNoLimitRow = frameLayout;
        this.subtitleText = appCompatTextView2;
        this.secondaryButton = button2;
        this.snlLimitsRemovalTable = tableLayout;
        this.footerText = appCompatTextView3;
        this.confirmButton = appCompatButton2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
