/*
 * Wraps one RadioGroup that is both the filter group and the root view, so getRoot and filterGroup
 * give the same object.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import binding.ViewBinding;

public final class RadioGroupBinding implements ViewBinding {

    @NonNull
    public final RadioGroup filterGroup;

    public RadioGroupBinding(@NonNull RadioGroup radioGroup) {
        this.filterGroup = radioGroup;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.filterGroup;
    }
}
