/*
 * Keeps references to a LinearLayout root with two AppCompatTextViews and an AppCompatImageView.
 * getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class LinearTextBinding implements binding.ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * The second argument becomes titleText and the fourth becomes subtitleText, with the image
     * between them. Swapping the two text views still compiles.
     */
    public LinearTextBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView2) {
        this.root = linearLayout;
        this.titleText = appCompatTextView;
        this.iconView = appCompatImageView;
        this.subtitleText = appCompatTextView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
