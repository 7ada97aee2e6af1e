package com.evdavio.core.view.input;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.callbacks3.BooleanCallback;

/**
 * A form's text field: a Material {@link TextInputLayout} around its edit text, with the field's
 * error line.
 */
public class CustomTextInputView extends FrameLayout {

    private final TextInputLayout inputLayout;
    private final TextInputEditText inputEditText;
    private boolean passwordVisible;

    public CustomTextInputView(Context context) {
        this(context, null);
    }

    public CustomTextInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inputLayout = new TextInputLayout(context);
        inputEditText = new TextInputEditText(inputLayout.getContext());
        inputLayout.addView(inputEditText);
        addView(inputLayout);
    }

    public TextInputLayout getInputLayout() {
        return inputLayout;
    }

    public TextInputEditText getEditText() {
        return inputEditText;
    }

    public CharSequence getText() {
        return inputEditText.getText();
    }

    public void setText(CharSequence text) {
        inputEditText.setText(text);
    }

    public void setErrorEnabled(boolean enabled) {
        inputLayout.setErrorEnabled(enabled);
    }

    /** Shows the error under the field; a null error clears it. */
    public void setError(CharSequence error) {
        inputLayout.setError(error);
    }

    public void setHint(CharSequence hint) {
        inputLayout.setHint(hint);
    }

    /** Shows the text in clear, or masked as a password. */
    public void setPasswordVisibility(boolean visible) {
        passwordVisible = visible;
        inputEditText.setTransformationMethod(visible ? null : PasswordTransformationMethod.getInstance());
    }

    /**
     * The field's end icon toggles the password's visibility and tells the listener the new state;
     * a null listener leaves the field without the toggle.
     */
    public void setOnShowPasswordListener(BooleanCallback listener) {
        if (listener == null) {
            inputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
            return;
        }
        inputLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        inputLayout.setEndIconOnClickListener(v -> {
            setPasswordVisibility(!passwordVisible);
            listener.onToggled(passwordVisible);
        });
    }
}
