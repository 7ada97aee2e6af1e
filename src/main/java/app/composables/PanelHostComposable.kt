/*
 * Wraps the security settings panel in a ScreenScaffold. It builds a back callback from onAction,
 * packages PanelComposable as the scaffold body through ComposableLambdas.remember, and passes
 * content.title and modifier through.
 */
package app.composables

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import lambdas.ComposableLambdas
import scaffold.ScreenScaffold

class PanelHostComposable(
    val content: SecuritySettingsContent,
    val onAction: (SecuritySettingsEvent) -> Unit,
    val modifier: Modifier,
    val state: SecuritySettingsTranslations,
    val onToggle: (Boolean) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            val content = this.content
            composer.K(1920027591)
            val onAction = this.onAction
            val actionChanged = composer.J(onAction)
            var remembered = composer.v()
            // The back callback is created anew only when J reports true for onAction or the slot
            // value read by v() is Composer.Empty; otherwise the stored object is reused.
            if (actionChanged || remembered == Composer.Empty) {
                remembered = ActionFunction0Callback(onAction, 0)
                composer.n(remembered)
            }
            val onBack = remembered as () -> Unit
            composer.E()
            // A fresh PanelComposable carrying state, onAction, content and onToggle is built on
            // each pass and handed to ComposableLambdas.remember under a fixed key.
            val body = ComposableLambdas.remember(
                -808279993,
                PanelComposable(state, onAction, content, onToggle),
                composer
            )
            ScreenScaffold.render(
                content.title, onBack, modifier, null, null, null, 0, 0L, 0L, null, null,
                body, composer, 0, 48, 2040
            )
        }
    }
}
