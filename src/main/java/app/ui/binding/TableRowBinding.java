package app.ui.binding;

import android.view.View;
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

    /**
     * startText, middleText and endText come from the first, second and third TextView arguments,
     * in that order.
     */
    public TableRowBinding(@NonNull TableRow tableRow, @NonNull TextView textView, @NonNull CheckBox checkBox, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.root = tableRow;
        this.startText = textView;
        this.middleText = textView2;
        this.endText = textView3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
