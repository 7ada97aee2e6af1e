/*
 * Wraps one ShimmerFrameLayout, which is both its only field and what getRoot returns.
 * ComposeRadioBinding holds one as its shimmer.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding implements binding.ViewBinding {
    @NonNull
    public final ShimmerFrameLayout root;

    public ShimmerBinding(@NonNull ShimmerFrameLayout shimmerFrameLayout) {
        this.root = shimmerFrameLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
