/*
 * Holds a ShimmerFrameLayout and a top and a bottom placeholder view, with the shimmer layout as
 * root.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import binding.ViewBinding;

public final class ShimmerLoadingBinding implements ViewBinding {

    @NonNull
    public final View placeholderBottom;

    @NonNull
    public final View placeholderTop;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * The two placeholder views share one type and map by position, top first and then bottom.
     */
    public ShimmerLoadingBinding(@NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull View view, @NonNull View view2) {
        this.shimmerLayout = shimmerFrameLayout;
        this.placeholderTop = view;
        this.placeholderBottom = view2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.shimmerLayout;
    }
}
