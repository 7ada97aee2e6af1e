/*
 * Holds font variation settings in which each axis name may appear only once. Duplicates are
 * rejected at construction, and families are compared by the resulting list.
 */
package app.fonts

import androidx.compose.ui.text.font.FontVariation.Setting as FontSetting

class FontFamily2(vararg fonts: FontSetting) {

    /**
     * Settings are grouped by axisName in a mutableMapOf, which keeps insertion order. The
     * flattened list therefore follows the order of first appearance, and because duplicates are
     * rejected it equals the input order.
     */
    val fonts: List<FontSetting> = mutableMapOf<String, MutableList<FontSetting>>()
        .apply {
            fonts.forEach { font ->
                val name = font.axisName
                val fontVariants = get(name)
                if (fontVariants == null) {
                    put(name, mutableListOf(font))
                } else {
                    fontVariants.add(font)
                }
            }
        }
        .flatMap { (name, fontVariants) ->
            if (fontVariants.size != 1) {
                // Two settings on "wght" make one group of size 2 and throw
                // IllegalArgumentException naming 'wght' and listing both.
                throw IllegalArgumentException("'$name' must be unique. Actual [ [${fontVariants.joinToString()}]")
            }
            fontVariants
        }

    init {
        // Looks for the first flagged setting; the position found is not kept.
        for (i in this.fonts.indices) {
            if (this.fonts[i].needsDensity) {
                break
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontFamily2) return false

        // List equality depends on order, so the same settings passed in a different order make
        // unequal families.
        if (fonts != other.fonts) return false

        return true
    }

    override fun hashCode(): Int {
        return fonts.hashCode()
    }


}
