/*
 * Holds a toolbar, a progress bar, a radio-group filter and a LinearLayout container under a
 * ConstraintLayout root, which getRoot returns.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

public final class ProgressToolbarBinding implements ViewBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RadioGroup filterGroup;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Each argument has a distinct type, so the compiler catches a misplaced view; the constructor
     * only stores the views in the fields.
     */
    public ProgressToolbarBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar, @NonNull RadioGroup radioGroup, @NonNull Toolbar toolbar) {
        this.root = constraintLayout;
        this.container = linearLayout;
        this.progressBar = progressBar;
        this.filterGroup = radioGroup;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
