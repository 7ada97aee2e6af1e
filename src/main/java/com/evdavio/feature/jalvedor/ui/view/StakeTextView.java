package com.evdavio.feature.jalvedor.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * The stake box of the betslip: shows the stake the user has typed, with two decimals, and keeps
 * its value for the screen to read back.
 */
public class StakeTextView extends AppCompatTextView {

    private double currentStake;

    public StakeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStake(double stake) {
        currentStake = stake;
        setText(String.format(Locale.getDefault(), "%.2f", stake));
    }

    public double getCurrentStake() {
        return currentStake;
    }
}
