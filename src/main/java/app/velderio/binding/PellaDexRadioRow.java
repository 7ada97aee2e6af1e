package app.velderio.binding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import binding.ViewBinding;

/**
 * A bet builder (PellaDex) yes/no row: its root and the two option buttons, one checked at a time.
 */
public final class PellaDexRadioRow implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final CompoundButton yesOptionButton;

    @NonNull
    public final CompoundButton noOptionButton;

    public PellaDexRadioRow(@NonNull View rootView, @NonNull CompoundButton yesOptionButton, @NonNull CompoundButton noOptionButton) {
        this.rootView = rootView;
        this.yesOptionButton = yesOptionButton;
        this.noOptionButton = noOptionButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
