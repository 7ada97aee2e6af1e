/*
 * Composable lambda that, unless the skip check passes, remembers two zero-argument callbacks in
 * separate groups and passes them, with a fixed name and a fixed label, to ResultContent. Each
 * callback is created only on first composition and reused after that.
 */
package app.syrevik.ui

import androidx.compose.runtime.Composer
import helpers.ComposerSteps

internal object CardComposable : (Composer, Int) -> Unit {
  override fun invoke(p1: Composer, p2: Int) {
    // A value of 2 in the low two bits means no inputs changed, so the body is skipped only if the
    // composer also allows skipping.
    if ((p2 and 3) == 2 && p1.skipping) {
      p1.skipToGroupEnd()
    } else {
      p1.K(948648422)
      var tapValue = p1.rememberedValue()
      // Composer.Empty is only seen on first composition, so RememberKeys(0) is built once and
      // stored for later recompositions.
      if (tapValue == Composer.Empty) {
        tapValue = RememberKeys(0)
        p1.updateRememberedValue(tapValue)
      }
      val onTap = tapValue as () -> Unit
      // Closes the previous group and reads the remembered value of the next one
      var dismissValue = ComposerSteps.nextGroupValue(p1, 948648550)
      if (dismissValue == Composer.Empty) {
        dismissValue = DismissAction(0)
        p1.updateRememberedValue(dismissValue)
      }
      val onDismiss = dismissValue as () -> Unit
      p1.E()
      ResultContent("Bender Bending Rodríguez", "19/1", onTap, onDismiss, p1, 3510)
    }
  }
}
