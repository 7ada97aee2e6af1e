package app.alleto

import androidx.compose.runtime.Composer
import fentadex.logo.LogoOverlay
import runtime.MutableState
import screen.Content

class ComposeContent(private val target1: MutableState<*>) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        // When the low bits equal 2 and skipping is allowed, nothing changed, so the group is
        // skipped.
        if ((p1 and 3) == 2 && p0.skipping) {
            p0.skipToGroupEnd()
        } else {
            LogoOverlay.show(target1.value as Content, null, p0, 0)
        }
    }
}
