/*
 * Holds the casino search layout's root view and its search field, both handed in already found,
 * so callers reach them without id lookups.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

/** The casino search screen's views: its search field. */
public final class CasinoBinding implements ViewBinding {

    @NonNull
    private final View root;

    @NonNull
    public final SearchView searchView;

    /**
     * Both views are stored as given and are not checked here.
     */
    public CasinoBinding(@NonNull View root, @NonNull SearchView searchView) {
        this.root = root;
        this.searchView = searchView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
