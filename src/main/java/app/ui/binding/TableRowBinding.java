/*
 * Binds a TableRow layout holding three TextViews and a CheckBox, and offers inflate to build it
 * from the table_row layout resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TableRowBinding implements binding.ViewBinding {
    @NonNull
    public final TableRow root;
    @NonNull
    public final TextView startText;
    @NonNull
    public final TextView middleText;
    @NonNull
    public final TextView endText;
    @NonNull
    public final CheckBox checkboxExclude;

    /**
     * Parameter order differs from field order: the CheckBox is the third argument, between
     * startText (second) and middleText (fourth), and endText comes last.
     */
    public TableRowBinding(@NonNull TableRow tableRow, @NonNull TextView textView, @NonNull CheckBox checkBox, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.root = tableRow;
        this.startText = textView;
        this.middleText = textView2;
        this.endText = textView3;
        this.checkboxExclude = checkBox;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static TableRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false stops inflate from attaching the view itself, so parent only supplies
        // layout parameters and attaching is left to the addView call below.
        View root = inflater.inflate(com.evdavio.bettingapp.R.layout.table_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated root is cast to TableRow, so the layout's top element must be a TableRow.
        // Each child is found by id from that root, and findViewById infers TextView or CheckBox
        // from the parameter it fills.
        return new TableRowBinding((TableRow) root, root.findViewById(com.evdavio.bettingapp.R.id.start_text),
                root.findViewById(com.evdavio.bettingapp.R.id.checkbox_exclude), root.findViewById(com.evdavio.bettingapp.R.id.middle_text),
                root.findViewById(com.evdavio.bettingapp.R.id.end_text));
    }
}
