/*
 * Pairs a ScrollView root with a ComposeView from the same layout. getRoot returns the ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

public final class ComposeScrollBinding implements binding.ViewBinding {
    @NonNull
    public final ScrollView root;
    @NonNull
    public final ComposeView composeView;

    public ComposeScrollBinding(@NonNull ScrollView scrollView, @NonNull ComposeView composeView) {
        this.root = scrollView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
