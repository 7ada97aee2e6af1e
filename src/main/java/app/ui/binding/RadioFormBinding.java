/*
 * Keeps references to a ConstraintLayout-rooted form with five TextViews, a RadioGroup, a confirm
 * Button and a nested EditTextBinding. ComposeRadioBinding embeds this class as radioForm, and
 * getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RadioFormBinding implements binding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleText;
    /**
     * Nested binding, so its views are reached through it, as in editTextLayout.editText.
     */
    @NonNull
    public final EditTextBinding editTextLayout;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final Button confirmButton;

    /**
     * The TextView arguments are placed by position: the second becomes titleText, the fourth
     * descriptionText, the fifth hintText, the sixth errorText and the eighth footerText. The
     * nested EditTextBinding is the third argument.
     */
    public RadioFormBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull EditTextBinding editTextBinding, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull RadioGroup radioGroup, @NonNull TextView textView5, @NonNull Button button) {
        this.root = constraintLayout;
        this.titleText = textView;
        this.editTextLayout = editTextBinding;
        this.descriptionText = textView2;
        this.hintText = textView3;
        this.errorText = textView4;
        this.radioGroup = radioGroup;
        this.footerText = textView5;
        this.confirmButton = button;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
