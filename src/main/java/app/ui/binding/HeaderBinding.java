package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

/** The binding of a form's included header; the form reaches the header's views through it. */
public final class HeaderBinding implements binding.ViewBinding {
    @NonNull
    public final View root;

    public HeaderBinding(@NonNull View view) {
        this.root = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
