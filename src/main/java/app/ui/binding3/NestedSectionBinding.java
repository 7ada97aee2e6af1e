/*
 * Composes a section from a CardPairBinding header, a LabelPairBinding, a shimmer placeholder
 * block and a message text, all under a ConstraintLayout root.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

public final class NestedSectionBinding implements ViewBinding {

    @NonNull
    public final CardPairBinding headerSection;

    @NonNull
    public final LabelPairBinding labelSection;

    @NonNull
    public final ShimmerPlaceholderBinding loadingSection;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ConstraintLayout root;

    /**
     * The constructor only stores child bindings that are already built. It performs no lookup and
     * does not check that they belong to the root.
     */
    public NestedSectionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CardPairBinding cardPairBinding, @NonNull LabelPairBinding labelPairBinding, @NonNull ShimmerPlaceholderBinding shimmerPlaceholderBinding, @NonNull TextView textView) {
        this.root = constraintLayout;
        this.headerSection = cardPairBinding;
        this.labelSection = labelPairBinding;
        this.loadingSection = shimmerPlaceholderBinding;
        this.messageText = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
