/*
 * Holds four text views in a ConstraintLayout and exposes the layout as the root.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

public final class FourLabelBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    /**
     * The four text arguments share one type and map by position to first, second, third and
     * fourth text, so reordering them at a call site compiles but swaps the labels.
     */
    public FourLabelBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4) {
        this.root = constraintLayout;
        this.firstText = appCompatTextView;
        this.secondText = appCompatTextView2;
        this.thirdText = appCompatTextView3;
        this.fourthText = appCompatTextView4;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
