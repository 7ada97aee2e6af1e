package bindingutils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/** Looks up a bound view by id below a binding's root. */
public final class ViewBindings {

    private ViewBindings() {
    }

    /** The first view with the id among the descendants of root (root itself excluded), or null. */
    @Nullable
    public static View findChildView(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
