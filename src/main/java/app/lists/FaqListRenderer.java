package app.lists;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

/** Draws a FAQ list for the Java restart lambdas, which hand the flags and composer first (ComposableContentLambda). */
public final class FaqListRenderer {
    private FaqListRenderer() {}

    public static void render(int changed, Composer composer, Modifier modifier, List items) {
        FaqListKt.FaqItems(modifier, items, composer, changed);
    }
}
