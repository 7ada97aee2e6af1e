/*
 * Binds a ConstraintLayout layout holding an EditText, an inner ConstraintLayout and a label
 * TextView, and RadioFormBinding nests it as editTextLayout. getRoot returns the outer layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class EditTextBinding implements binding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ConstraintLayout inputContainer;
    @NonNull
    public final TextView labelText;

    /**
     * Both ConstraintLayout parameters share a type, so position decides the role: the first
     * becomes the root that getRoot returns and the third becomes inputContainer.
     */
    public EditTextBinding(@NonNull ConstraintLayout constraintLayout, @NonNull EditText editText, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView) {
        this.root = constraintLayout;
        this.editText = editText;
        this.inputContainer = constraintLayout2;
        this.labelText = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
