/*
 * Keeps references to a ConstraintLayout-rooted screen that mixes classic views with a
 * ComposeView. It also holds two nested bindings, radioForm as a RadioFormBinding and shimmer as a
 * ShimmerBinding, each with its own getRoot. getRoot here returns the ConstraintLayout, not the
 * FrameLayout container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evdavio.commons.presentation.views.custom.HowDoesItWorkView;

public final class ComposeRadioBinding implements binding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final ScrollView scrollView;
    /**
     * This is a nested binding, so its views are reached through it, as in
     * radioForm.confirmButton, and radioForm.getRoot() returns that form's own ConstraintLayout.
     */
    @NonNull
    public final RadioFormBinding radioForm;
    @NonNull
    public final HowDoesItWorkView howDoesItWorkView;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Nested binding whose root is a ShimmerFrameLayout.
     */
    @NonNull
    public final ShimmerBinding shimmer;

    /**
     * Arguments are stored one-to-one in order. Both nested bindings are taken already built, so
     * they must be created before this object.
     */
    public ComposeRadioBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull ComposeView composeView, @NonNull RadioGroup radioGroup, @NonNull ScrollView scrollView, @NonNull RadioFormBinding radioFormBinding, @NonNull HowDoesItWorkView howDoesItWorkView, @NonNull ProgressBar progressBar, @NonNull ShimmerBinding shimmerBinding) {
        this.root = constraintLayout;
        this.container = frameLayout;
        this.composeView = composeView;
        this.radioGroup = radioGroup;
        this.scrollView = scrollView;
        this.radioForm = radioFormBinding;
        this.howDoesItWorkView = howDoesItWorkView;
        this.progressBar = progressBar;
        this.shimmer = shimmerBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
