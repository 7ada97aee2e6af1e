package com.evdavio.feature.jalvedor.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

import currency.CurrencyFormatter;

/**
 * The stake box of the betslip: shows the stake the user has typed, with two decimals, and keeps
 * its value for the screen to read back.
 */
public class StakeTextView extends AppCompatTextView {

    private double currentStake;
    private String currencyCode;

    public StakeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStake(double stake) {
        currentStake = stake;
        setText(currencyCode == null ? String.format(Locale.getDefault(), "%.2f", stake) : CurrencyFormatter.format(stake, currencyCode));
    }

    /** The stake is shown with this currency's sign from then on (a bet row sets its bet's currency). */
    public void setCurrencyCode(String code) {
        currencyCode = code;
        setStake(currentStake);
    }

    public double getCurrentStake() {
        return currentStake;
    }
}
