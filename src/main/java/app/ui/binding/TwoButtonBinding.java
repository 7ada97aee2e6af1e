/*
 * Keeps references to a LinearLayout root with two AppCompatButtons and two AppCompatTextViews.
 * getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

public final class TwoButtonBinding implements binding.ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final AppCompatButton secondaryButton;

    /**
     * Arguments are grouped by type, not by field order: the buttons come second and third
     * (primary, then secondary) and the texts fourth and fifth (title, then message).
     */
    public TwoButtonBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatButton appCompatButton, @NonNull AppCompatButton appCompatButton2, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.root = linearLayout;
        this.primaryButton = appCompatButton;
        this.titleText = appCompatTextView;
        this.messageText = appCompatTextView2;
        this.secondaryButton = appCompatButton2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
