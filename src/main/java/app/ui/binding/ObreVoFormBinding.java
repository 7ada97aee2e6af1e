/*
 * Holds nineteen views of a FrameLayout-rooted form so code can reach each one without a lookup,
 * and getRoot returns the FrameLayout. Several parameters share a type, so the constructor decides
 * which view lands in which field by argument position alone. A swapped pair of LinearLayouts,
 * Buttons, TextViews or dividers compiles and only shows up on screen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.evdavio.commons.presentation.views.custom.HowDoesItWorkView;
import com.evdavio.components.horizontalScrollable.HorizontalScroller;
import com.evdavio.core.view.input.CustomSpinnerWithTitleView;
import com.evdavio.core.view.shimmer.views.BVShimmer;
import com.evdavio.feature.obrevo.ui.views.custom.NoErrorBackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ObreVoFormBinding implements binding.ViewBinding {
    @NonNull
    public final FrameLayout root;
    /**
     * contentLayout is the second argument and formLayout, the other LinearLayout, is the eighth.
     */
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * actionButton is the third argument, and secondaryButton, the other Button, is the
     * thirteenth.
     */
    @NonNull
    public final Button actionButton;
    /**
     * titleText, subtitleText and messageText are the fourth, fifth and twelfth arguments, all of
     * type TextView.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final CustomSpinnerWithTitleView spinnerView;
    @NonNull
    public final AppCompatTextView infoText;
    @NonNull
    public final LinearLayout formLayout;
    @NonNull
    public final HowDoesItWorkView howDoesItWorkView;
    @NonNull
    public final HorizontalScroller horizontalScroller;
    @NonNull
    public final BVShimmer shimmer;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final Button secondaryButton;
    /**
     * inputLayout and inputEditText are separate arguments, the fourteenth and fifteenth.
     */
    @NonNull
    public final NoErrorBackgroundTextInputLayout inputLayout;
    @NonNull
    public final TextInputEditText inputEditText;
    /**
     * The three dividers are plain Views taken in order as the sixteenth, seventeenth and
     * eighteenth arguments, so any View would be accepted in each slot.
     */
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final View thirdDivider;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Every argument is stored as given, with no lookup or check, and the ProgressBar comes last.
     */
    public ObreVoFormBinding(@NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull TextView textView, @NonNull TextView textView2, @NonNull CustomSpinnerWithTitleView customSpinnerWithTitleView, @NonNull AppCompatTextView appCompatTextView, @NonNull LinearLayout linearLayout2, @NonNull HowDoesItWorkView howDoesItWorkView, @NonNull HorizontalScroller horizontalScroller, @NonNull BVShimmer bVShimmer, @NonNull TextView textView3, @NonNull Button button2, @NonNull NoErrorBackgroundTextInputLayout noErrorBackgroundTextInputLayout, @NonNull TextInputEditText textInputEditText, @NonNull View view, @NonNull View view2, @NonNull View view3, @NonNull ProgressBar progressBar) {
        this.root = frameLayout;
        this.contentLayout = linearLayout;
        this.actionButton = button;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.spinnerView = customSpinnerWithTitleView;
        this.infoText = appCompatTextView;
        this.formLayout = linearLayout2;
        this.howDoesItWorkView = howDoesItWorkView;
        this.horizontalScroller = horizontalScroller;
        this.shimmer = bVShimmer;
        this.messageText = textView3;
        this.secondaryButton = button2;
        this.inputLayout = noErrorBackgroundTextInputLayout;
        this.inputEditText = textInputEditText;
        this.firstDivider = view;
        this.secondDivider = view2;
        this.thirdDivider = view3;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
