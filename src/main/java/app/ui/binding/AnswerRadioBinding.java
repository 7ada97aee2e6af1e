/*
 * Keeps direct references to the views of a layout whose LinearLayout root holds a RadioGroup, a
 * label TextView and two AnswerRadioButtons, so callers need no lookups. getRoot returns the
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evdavio.feature.obrevo.ui.views.custom.AnswerRadioButton;

public final class AnswerRadioBinding implements binding.ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final AnswerRadioButton firstAnswerButton;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final AnswerRadioButton secondAnswerButton;

    /**
     * The two AnswerRadioButtons are told apart only by position: the third argument becomes
     * firstAnswerButton and the fifth becomes secondAnswerButton, with the label TextView between
     * them.
     */
    public AnswerRadioBinding(@NonNull LinearLayout linearLayout, @NonNull RadioGroup radioGroup, @NonNull AnswerRadioButton answerRadioButton, @NonNull TextView textView, @NonNull AnswerRadioButton answerRadioButton2) {
        this.root = linearLayout;
        this.radioGroup = radioGroup;
        this.firstAnswerButton = answerRadioButton;
        this.labelText = textView;
        this.secondAnswerButton = answerRadioButton2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
