/*
 * Composes a detail section from an item card, a label pair, a shimmer loading block and an
 * empty-state text, each held as its own binding or view under a ConstraintLayout root.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

public final class DetailSectionBinding implements ViewBinding {

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ItemCardBinding itemCard;

    @NonNull
    public final LabelPairBinding labelSection;

    @NonNull
    public final ShimmerLoadingBinding loadingSection;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Nested bindings arrive already built; the constructor only stores them and does not check
     * that they belong to this root.
     */
    public DetailSectionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ItemCardBinding itemCardBinding, @NonNull LabelPairBinding labelPairBinding, @NonNull ShimmerLoadingBinding shimmerLoadingBinding, @NonNull TextView textView) {
        this.root = constraintLayout;
        this.itemCard = itemCardBinding;
        this.labelSection = labelPairBinding;
        this.loadingSection = shimmerLoadingBinding;
        this.emptyText = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
