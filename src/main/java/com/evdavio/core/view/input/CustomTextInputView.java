package com.evdavio.core.view.input;

import android.content.Context;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.callbacks3.BooleanCallback;

/**
 * A form's text field: a Material {@link TextInputLayout} around its edit text, with the field's
 * hint and error line, and for a password a show/hide toggle that tells its listener each change.
 */
public class CustomTextInputView extends FrameLayout {

    private final TextInputLayout inputLayout;
    private final TextInputEditText inputEditText;
    private BooleanCallback onShowPasswordListener;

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

    public TextInputEditText getInputEditText() {
        return inputEditText;
    }

    public EditText getEditText() {
        return inputEditText;
    }

    public CharSequence getText() {
        return inputEditText.getText();
    }

    public void setText(CharSequence text) {
        inputEditText.setText(text);
    }

    public void setHint(CharSequence hint) {
        inputLayout.setHint(hint);
    }

    public boolean isErrorEnabled() {
        return inputLayout.isErrorEnabled();
    }

    public void setErrorEnabled(boolean enabled) {
        inputLayout.setErrorEnabled(enabled);
    }

    /** Shows the error under the field; a null error clears it. */
    public void setError(CharSequence error) {
        inputLayout.setError(error);
    }

    /** Makes the field a password field with the toggle, its characters shown or masked. */
    public void setPasswordVisibility(boolean visible) {
        inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        if (inputLayout.getEndIconMode() != TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
            inputLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
            inputLayout.setEndIconOnClickListener(v -> setPasswordVisibility(!isPasswordVisible()));
        }
        inputEditText.setTransformationMethod(visible
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        inputEditText.setSelection(inputEditText.length());
        if (onShowPasswordListener != null) {
            onShowPasswordListener.onToggled(visible);
        }
    }

    public boolean isPasswordVisible() {
        return !(inputEditText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    public void setOnShowPasswordListener(BooleanCallback listener) {
        this.onShowPasswordListener = listener;
    }
}
