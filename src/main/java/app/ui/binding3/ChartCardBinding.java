/*
 * Holds the views of a chart card: an icon, an MPAndroidChart LineChart, and a value text and a
 * title text. They sit under a ConstraintLayout root, which getRoot returns.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;

import binding.ViewBinding;

public final class ChartCardBinding implements ViewBinding {

    @NonNull
    public final LineChart chart;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Both text views share one type, so order matters: the first becomes valueText and the second
     * titleText, the reverse of the field listing.
     */
    public ChartCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull LineChart lineChart, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.root = constraintLayout;
        this.icon = appCompatImageView;
        this.chart = lineChart;
        this.valueText = appCompatTextView;
        this.titleText = appCompatTextView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
