/*
 * Holds a title text, a subtitle text and a divider view under a ConstraintLayout root, which
 * getRoot returns.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

public final class TwoLabelBinding implements ViewBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The two text views map by position, title first and then subtitle; the divider comes last
     * here, though it is the first field.
     */
    public TwoLabelBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull View view) {
        this.root = constraintLayout;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.divider = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
