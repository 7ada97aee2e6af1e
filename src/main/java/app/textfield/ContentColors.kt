/*
 * Maps each text-field state to theme colors for its text, label, supporting text and placeholder.
 * The interface's default methods read LocalAppColors through the given composer. Each read sits
 * in its own replace group with a distinct key. The four objects override only some methods and
 * inherit the rest. Every method asserts the composer with !!, so callers must pass a non-null
 * one.
 */
package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import theme.LocalAppColors

/** Colors for the texts of a text field; each variant overrides only the colors that differ. */
@OptIn(InternalComposeApi::class)
interface ContentColors {
    /**
     * Default text color is textPrimary; DisabledContentColors replaces it with textDisabled and
     * ErrorContentColors with error.
     */
    fun textColor(composer: Composer?): Long {
        composer!!.startReplaceGroup(994830145)
        val color = composer.consume(LocalAppColors).textPrimary.value.toLong()
        composer.endReplaceGroup()
        return color
    }

    /**
     * Default label color is textSecondary; SurfaceContentColors overrides it but returns
     * textSecondary as well, so no variant here changes the label.
     */
    fun labelColor(composer: Composer?): Long {
        composer!!.startReplaceGroup(-707553342)
        val color = composer.consume(LocalAppColors).textSecondary.value.toLong()
        composer.endReplaceGroup()
        return color
    }

    /**
     * Default supporting color is textSecondary; only DisabledContentColors changes it, to
     * textDisabled.
     */
    fun supportingColor(composer: Composer?): Long {
        composer!!.startReplaceGroup(-1357233984)
        val color = composer.consume(LocalAppColors).textSecondary.value.toLong()
        composer.endReplaceGroup()
        return color
    }

    /**
     * Default placeholder color is textSecondary; only DisabledContentColors changes it, to
     * textDisabled.
     */
    fun placeholderColor(composer: Composer?): Long {
        composer!!.startReplaceGroup(-2010863571)
        val color = composer.consume(LocalAppColors).textSecondary.value.toLong()
        composer.endReplaceGroup()
        return color
    }

    /**
     * Keeps all four defaults: textPrimary for text and textSecondary for label, supporting text
     * and placeholder.
     */
    object PrimaryContentColors : ContentColors

    /**
     * Both overrides return the same theme colors as the defaults; only their group keys differ.
     */
    object SurfaceContentColors : ContentColors {
        override fun textColor(composer: Composer?): Long {
            composer!!.startReplaceGroup(1803785169)
            val color = composer.consume(LocalAppColors).textPrimary.value.toLong()
            composer.endReplaceGroup()
            return color
        }

        override fun labelColor(composer: Composer?): Long {
            composer!!.startReplaceGroup(-2061061840)
            val color = composer.consume(LocalAppColors).textSecondary.value.toLong()
            composer.endReplaceGroup()
            return color
        }
    }

    object DisabledContentColors : ContentColors {
        override fun textColor(composer: Composer?): Long {
            composer!!.startReplaceGroup(1778525693)
            val color = composer.consume(LocalAppColors).textDisabled.value.toLong()
            composer.endReplaceGroup()
            return color
        }

        override fun supportingColor(composer: Composer?): Long {
            composer!!.startReplaceGroup(2031302908)
            val color = composer.consume(LocalAppColors).textDisabled.value.toLong()
            composer.endReplaceGroup()
            return color
        }

        override fun placeholderColor(composer: Composer?): Long {
            composer!!.startReplaceGroup(1485104361)
            val color = composer.consume(LocalAppColors).textDisabled.value.toLong()
            composer.endReplaceGroup()
            return color
        }
    }

    /**
     * Only the text color becomes error; label, supporting and placeholder colors stay at the
     * defaults.
     */
    object ErrorContentColors : ContentColors {
        override fun textColor(composer: Composer?): Long {
            composer!!.startReplaceGroup(-1188207470)
            val color = composer.consume(LocalAppColors).error.value.toLong()
            composer.endReplaceGroup()
            return color
        }
    }
}
