/*
 * Holds two TextView references, root and textView. getRoot returns root, the first constructor
 * argument, so the order of the two arguments decides which one is returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextPairBinding implements binding.ViewBinding {
    @NonNull
    public final TextView root;
    @NonNull
    public final TextView textView;

    public TextPairBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.root = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
