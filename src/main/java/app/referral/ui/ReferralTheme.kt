/*
 * Holds the referral font family and a wrapper that applies the referral text styles to any
 * composable content through BrandTheme.
 */
package app.referral.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import components.BrandTheme
import fonts.FontFamilyHolder

internal object ReferralTheme {

    /**
     * Text picks a file by its font weight. Only Normal, SemiBold and Bold are listed here.
     */
    val fontFamily: FontFamilyHolder = FontFamilyHolder(
        listOf(
            Font(
                resId = R.font.type_laroto,
                weight = FontWeight.Normal
            ),
            Font(
                resId = R.font.type_laroto_semi_bold,
                weight = FontWeight.SemiBold
            ),
            Font(
                resId = R.font.type_laroto_bold,
                weight = FontWeight.Bold
            )
        )
    )

    @Composable
    fun ThemedContent(content: @Composable () -> Unit) {
        // The styles are rebuilt from the current composer each time ThemedContent composes,
        // because ReferralTextStyles reads the typography only when it is constructed.
        BrandTheme(ReferralTextStyles(currentComposer)) {
            content()
        }
    }
}
