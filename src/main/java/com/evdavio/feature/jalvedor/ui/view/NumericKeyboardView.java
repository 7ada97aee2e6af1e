package com.evdavio.feature.jalvedor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

import app.pelladex.ui.ActionClickListener;
import app.pelladex.ui.MixedActionClickListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The betslip's stake keypad. It opens on the stake already shown ({@link #setCurrentValue}); the
 * first digit typed starts a new stake; backspace takes off the last one typed. Every change of the
 * value goes to the value listener; the done and cancel keys go out as {@link #actions} and reach
 * the done and cancel listeners.
 */
public class NumericKeyboardView extends GridLayout {

    /** The amount, in pennies, that a newly typed stake starts from. */
    public static final int INITIAL_VALUE = 0;

    /** The position of the first key. */
    public static final int DEFAULT_INDEX = 0;

    private static final String KEYS = "123456789.0";

    /** The done and cancel keys, as they are pressed. */
    public final PublishSubject<KeyboardAction> actions = PublishSubject.create();

    /** Whether the keypad is in use; {@link #refresh()} shows it while it is. */
    public boolean active = true;

    /** True while the keypad shows the stake it was opened on, before anything is typed. */
    public boolean newValue = true;

    /** The stake it was opened on, in pennies, while {@link #newValue} holds. */
    public long amount = INITIAL_VALUE;

    /** What has been typed since the first key. */
    public String sb = "";

    private Consumer<? super Double> valueListener;

    private Disposable actionsSubscription;

    public NumericKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        for (int index = DEFAULT_INDEX; index < KEYS.length(); index++) {
            char key = KEYS.charAt(index);
            Button button = new Button(context);
            button.setText(String.valueOf(key));
            button.setOnClickListener(view -> onKey(key));
            addView(button);
        }
        addKey(context, "\u232B", new MixedActionClickListener(this, 4));
        addKey(context, "Done", new ActionClickListener(this, 6));
    }

    /** The backspace and done keys follow the digits. */
    private void addKey(Context context, String text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(listener);
        addView(button);
    }

    /** Opens the keypad on the given stake. */
    public void setCurrentValue(double value) {
        amount = Math.round(value * 100);
        sb = "";
        newValue = true;
        active = true;
    }

    /**
     * The value listener hears every change of the stake; done hears the stake when the done key
     * is pressed, cancel is called on the cancel key. They replace the listeners set before.
     */
    public void setListeners(Consumer<? super Double> valueListener, Function0<?> cancelListener,
                             Function1<? super Double, ?> doneListener) {
        this.valueListener = valueListener;
        if (actionsSubscription != null) {
            actionsSubscription.dispose();
        }
        actionsSubscription = actions.subscribe(action -> {
            if (action == KeyboardAction.DONE) {
                doneListener.invoke(currentValue());
            } else {
                cancelListener.invoke();
            }
        });
    }

    /** Shows the keypad while it is {@link #active}, and hides it otherwise. */
    public void refresh() {
        setVisibility(active ? View.VISIBLE : View.GONE);
    }

    /** Sends the stake the keypad now holds to the value listener. */
    public void updateDisplay() {
        if (valueListener == null) {
            return;
        }
        try {
            valueListener.accept(currentValue());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void onKey(char key) {
        if (newValue) {
            newValue = false;
            amount = INITIAL_VALUE;
            sb = "";
        }
        // A second decimal point, or a third decimal, is not taken.
        int point = sb.indexOf('.');
        if (key == '.' ? point >= 0 : point >= 0 && sb.length() - point > 2) {
            return;
        }
        sb = sb + key;
        updateDisplay();
    }

    private double currentValue() {
        if (newValue) {
            return amount / 100.0;
        }
        return sb.isEmpty() || sb.equals(".") ? 0.0 : Double.parseDouble(sb);
    }

    /** The keys that end an entry. */
    public enum KeyboardAction {
        DONE,
        CANCEL
    }
}
