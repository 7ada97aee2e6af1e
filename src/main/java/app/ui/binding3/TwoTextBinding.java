/*
 * Binds a ConstraintLayout that holds a title text and a subtitle text. The views come either
 * straight from the constructor or from bind, which finds them inside an existing view;
 * CardPairBinding and ItemCardBinding nest this type.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;
import bindingutils.ViewBindings;

public final class TwoTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    public TwoTextBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.root = constraintLayout;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }

    /**
     * Searches for the title id first, then the subtitle id. It works like LabelPairBinding.bind
     * and differs only in the ids it looks up.
     */
    @NonNull
    public static TwoTextBinding bind(@NonNull View view) {
        // i keeps the id currently sought, so the failure message can name it.
        int i = 2131429531;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildView(2131429531, view);
        if (appCompatTextView != null) {
            i = 2131429532;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildView(2131429532, view);
            if (appCompatTextView2 != null) {
                // The given view is cast to ConstraintLayout; any other root type throws
                // ClassCastException.
                return new TwoTextBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2);
            }
        }
        // This is reached only when a child is missing: with a title present but no subtitle, the
        // message names the resource of the second id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
