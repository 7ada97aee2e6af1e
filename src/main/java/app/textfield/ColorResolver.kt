@file:JvmName("ColorResolver")

package app.textfield

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import theme.LocalAppColors

/**
 * Returns [color] unchanged unless it is unspecified (raw value 16L); then the current
 * content color is used, or the theme's default content color when that is unspecified too.
 */
@OptIn(InternalComposeApi::class)
fun resolveColor(color: Long, composer: Composer?): Long {
    var resolved = color
    composer!!.startReplaceGroup(959339907)
    if (resolved == 16L) {
        composer.startReplaceGroup(1551713320)
        val contentColorLocal = LocalContentColor
        // Only tests the content color here; the branch below reads it again to take its value.
        val hasContentColor = composer.consume(contentColorLocal).value.toLong() != 16L
        composer.endReplaceGroup()
        if (hasContentColor) {
            composer.startReplaceGroup(1551714372)
            resolved = composer.consume(contentColorLocal).value.toLong()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1551715817)
            resolved = composer.consume(LocalAppColors).textPrimary.value.toLong()
            composer.endReplaceGroup()
        }
    }
    // Matches the group started at entry on every path, including when color passes through unchanged.
    composer.endReplaceGroup()
    return resolved
}
