package app.textfield

import androidx.compose.runtime.Composer
import theme.AppTheme

/** Colors for the texts of a text field; each variant overrides only the colors that differ. */
interface ContentColors {
    /**
     * Defaults shared by every variant; the three secondary roles all read textSecondary. A null
     * composer throws at the !! in each method.
     */
    fun textColor(composer: Composer?): Long {
        composer!!.K(994830145)
        val color = composer.p(AppTheme.localAppColors).textPrimary()
        composer.E()
        return color
    }

    fun labelColor(composer: Composer?): Long {
        composer!!.K(-707553342)
        val color = composer.p(AppTheme.localAppColors).textSecondary()
        composer.E()
        return color
    }

    fun supportingColor(composer: Composer?): Long {
        composer!!.K(-1357233984)
        val color = composer.p(AppTheme.localAppColors).textSecondary()
        composer.E()
        return color
    }

    fun placeholderColor(composer: Composer?): Long {
        composer!!.K(-2010863571)
        val color = composer.p(AppTheme.localAppColors).textSecondary()
        composer.E()
        return color
    }

    /**
     * Overrides nothing, so it yields exactly the defaults above.
     */
    object PrimaryContentColors : ContentColors

    /**
     * Only text and label change; supporting and placeholder stay textSecondary.
     */
    object SurfaceContentColors : ContentColors {
        override fun textColor(composer: Composer?): Long {
            composer!!.K(1803785169)
            val color = composer.p(AppTheme.localAppColors).textOnSurface()
            composer.E()
            return color
        }

        override fun labelColor(composer: Composer?): Long {
            composer!!.K(-2061061840)
            val color = composer.p(AppTheme.localAppColors).textSecondaryOnSurface()
            composer.E()
            return color
        }
    }

    /**
     * Label is not overridden, so a disabled field keeps the textSecondary label while its other
     * three colors turn to disabled tones.
     */
    object DisabledContentColors : ContentColors {
        override fun textColor(composer: Composer?): Long {
            composer!!.K(1778525693)
            val color = composer.p(AppTheme.localAppColors).textDisabled()
            composer.E()
            return color
        }

        override fun supportingColor(composer: Composer?): Long {
            composer!!.K(2031302908)
            val color = composer.p(AppTheme.localAppColors).textSecondaryDisabled()
            composer.E()
            return color
        }

        override fun placeholderColor(composer: Composer?): Long {
            composer!!.K(1485104361)
            val color = composer.p(AppTheme.localAppColors).textSecondaryDisabled()
            composer.E()
            return color
        }
    }

    /**
     * Only the text turns to textError; label, supporting and placeholder keep the defaults.
     */
    object ErrorContentColors : ContentColors {
        override fun textColor(composer: Composer?): Long {
            composer!!.K(-1188207470)
            val color = composer.p(AppTheme.localAppColors).textError()
            composer.E()
            return color
        }
    }
}
