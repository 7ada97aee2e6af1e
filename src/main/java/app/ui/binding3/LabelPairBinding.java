/*
 * Binds a ConstraintLayout that holds a title text and a value text. The views come either
 * straight from the constructor or from bind, which looks them up inside an existing view.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;
import bindingutils.ViewBindings;

public final class LabelPairBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    public LabelPairBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.root = constraintLayout;
        this.titleText = appCompatTextView;
        this.valueText = appCompatTextView2;
    }

    /**
     * Looks up both children by fixed resource ids, the title first, and stops at the first one
     * that is missing.
     */
    @NonNull
    public static LabelPairBinding bind(@NonNull View view) {
        // i holds the id being searched, so the exception can name the resource that was not
        // found.
        int i = 2131429535;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildView(2131429535, view);
        if (appCompatTextView != null) {
            i = 2131429536;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildView(2131429536, view);
            if (appCompatTextView2 != null) {
                // The root is cast to ConstraintLayout, so any other root type throws
                // ClassCastException.
                return new LabelPairBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2);
            }
        }
        // This is reached only when a child is missing. If the title is found but the value text
        // is absent, i holds the second id and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
