/*
 * Holds the views of a card that shows an icon, a title text, a divider and a RecyclerView, with
 * the card itself as root. The constructor only stores the views it is given and does no lookup.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBinding;

public final class CardListBinding implements ViewBinding {

    @NonNull
    public final CardView card;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Argument order differs from field order: the RecyclerView comes before the divider view.
     */
    public CardListBinding(@NonNull CardView cardView, @NonNull AppCompatImageView appCompatImageView, @NonNull RecyclerView recyclerView, @NonNull View view, @NonNull AppCompatTextView appCompatTextView) {
        this.card = cardView;
        this.icon = appCompatImageView;
        this.recyclerView = recyclerView;
        this.divider = view;
        this.titleText = appCompatTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.card;
    }
}
