@file:JvmName("ColorResolver")

package app.textfield

import androidx.compose.runtime.Composer
import theme.AppTheme
import app.animation.w0_2

/**
 * Returns [color] unchanged unless it is unspecified (raw value 16L); then the current
 * content color is used, or the theme's default content color when that is unspecified too.
 */
fun resolveColor(color: Long, composer: Composer?): Long {
    var resolved = color
    composer!!.K(959339907)
    if (resolved == 16L) {
        composer.K(1551713320)
        val contentColorLocal = w0_2.a_7
        // Only tests the content color here; the branch below reads it again to take its value.
        val hasContentColor = composer.p(contentColorLocal).value.toLong() != 16L
        composer.E()
        if (hasContentColor) {
            composer.K(1551714372)
            resolved = composer.p(contentColorLocal).value.toLong()
            composer.E()
        } else {
            composer.K(1551715817)
            resolved = composer.p(AppTheme.localAppColors).contentDefault()
            composer.E()
        }
    }
    // Matches the K at entry on every path, including when color passes through unchanged.
    composer.E()
    return resolved
}
