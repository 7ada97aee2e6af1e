/*
 * Groups a card view with two nested TwoTextBinding sections and a message text, and exposes the
 * card as the root view.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import binding.ViewBinding;

public final class CardPairBinding implements ViewBinding {

    @NonNull
    public final CardView card;

    @NonNull
    public final TwoTextBinding firstSection;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TwoTextBinding secondSection;

    /**
     * The two TwoTextBinding arguments map to first and second section by position alone, so
     * swapping them still compiles.
     */
    public CardPairBinding(@NonNull CardView cardView, @NonNull TwoTextBinding twoTextBinding, @NonNull TextView textView, @NonNull TwoTextBinding twoTextBinding2) {
        this.card = cardView;
        this.firstSection = twoTextBinding;
        this.messageText = textView;
        this.secondSection = twoTextBinding2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.card;
    }
}
