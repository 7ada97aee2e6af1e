/*
 * Wraps a single ListView, which is both the only bound view and the root returned by getRoot.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;

import binding.ViewBinding;

public final class ListViewBinding implements ViewBinding {

    @NonNull
    public final ListView listView;

    public ListViewBinding(@NonNull ListView listView) {
        this.listView = listView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.listView;
    }
}
