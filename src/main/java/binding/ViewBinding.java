package binding;

import android.view.View;

import androidx.annotation.NonNull;

/** A layout's views bound by id; its root is the view that the layout inflates to. */
public interface ViewBinding {

    @NonNull
    View getRoot();
}
