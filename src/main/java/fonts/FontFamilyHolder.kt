package fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

/** A font family given by its font files, each picked by weight and style. */
typealias FontFamilyHolder = FontFamily

fun FontFamilyHolder(fonts: List<Font>): FontFamilyHolder = FontFamily(fonts)
