/*
 * Holds the six views of a ConstraintLayout-rooted list layout, pairing a RecyclerView with
 * progress, shimmer and message views. getRoot returns the ConstraintLayout, not the FrameLayout
 * container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavio.core.view.shimmer.views.BVShimmer;

public final class ShimmerListBinding implements binding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * A BVShimmer held directly, not the ShimmerBinding wrapper that ComposeRadioBinding nests.
     */
    @NonNull
    public final BVShimmer shimmer;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final FrameLayout container;

    /**
     * The six parameters have distinct declared types and are stored in order, with the
     * FrameLayout last as container.
     */
    public ShimmerListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull BVShimmer bVShimmer, @NonNull AppCompatTextView appCompatTextView, @NonNull FrameLayout frameLayout) {
        this.root = constraintLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.shimmer = bVShimmer;
        this.messageText = appCompatTextView;
        this.container = frameLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
