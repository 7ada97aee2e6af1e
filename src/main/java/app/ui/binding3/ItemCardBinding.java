/*
 * Binds an item card made of a title section and a subtitle section, a four-label details block, a
 * message text, a chart card and a radio-group filter, with the card as root.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import binding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {

    @NonNull
    public final CardView card;

    @NonNull
    public final ChartCardBinding chartSection;

    @NonNull
    public final FourLabelBinding detailsSection;

    @NonNull
    public final RadioGroupBinding filterSection;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TwoTextBinding subtitleSection;

    @NonNull
    public final TwoTextBinding titleSection;

    /**
     * Argument order does not follow field order: details come first, then title, message,
     * subtitle, chart and filter. The two TwoTextBinding arguments map to title and subtitle by
     * position alone.
     */
    public ItemCardBinding(@NonNull CardView cardView, @NonNull FourLabelBinding fourLabelBinding, @NonNull TwoTextBinding twoTextBinding, @NonNull TextView textView, @NonNull TwoTextBinding twoTextBinding2, @NonNull ChartCardBinding chartCardBinding, @NonNull RadioGroupBinding radioGroupBinding) {
        this.card = cardView;
        this.detailsSection = fourLabelBinding;
        this.titleSection = twoTextBinding;
        this.messageText = textView;
        this.subtitleSection = twoTextBinding2;
        this.chartSection = chartCardBinding;
        this.filterSection = radioGroupBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.card;
    }
}
