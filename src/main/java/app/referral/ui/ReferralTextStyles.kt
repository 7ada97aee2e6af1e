/*
 * Builds the app's eleven text styles once, at construction, from the typography read through the
 * given composer, so a later theme change shows up only in a new instance. Each style passes
 * through safeCopy, which keeps every attribute and replaces only the font family.
 */
package app.referral.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import style.AppTheme
import theme.ThemeTokens

/**
 * The app's text styles, each switched to the referral font family.
 */
internal class ReferralTextStyles(composer: Composer) : AppTheme {

    override val title: TextStyle = ThemeTokens.typography(composer).title.safeCopy()

    override val button: TextStyle = ThemeTokens.typography(composer).button.safeCopy()

    override val captionBold: TextStyle = ThemeTokens.typography(composer).captionBold.safeCopy()

    override val overline: TextStyle = ThemeTokens.typography(composer).overline.safeCopy()

    override val headline: TextStyle = ThemeTokens.typography(composer).headline.safeCopy()

    override val subtitle: TextStyle = ThemeTokens.typography(composer).subtitle.safeCopy()

    override val label: TextStyle = ThemeTokens.typography(composer).label.safeCopy()

    override val labelBold: TextStyle = ThemeTokens.typography(composer).labelBold.safeCopy()

    override val caption: TextStyle = ThemeTokens.typography(composer).caption.safeCopy()

    override val body: TextStyle = ThemeTokens.typography(composer).body.safeCopy()

    override val bodyBold: TextStyle = ThemeTokens.typography(composer).bodyBold.safeCopy()

    /**
     * copy returns a new style and leaves the receiver untouched, so the shared typography tokens
     * are not altered.
     */
    private fun TextStyle.safeCopy() = this.copy(fontFamily = ReferralTheme.fontFamily)
}
