package theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's text styles; [AppTheme] provides them through [LocalAppTypography]. */
@Immutable
class AppTypography(
    /** Running text. */
    val body: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    /** Screen and section headings. */
    val headline: TextStyle = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.Bold),
    /** Card titles and emphasised lines. */
    val title: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.SemiBold),
    /** Short labels: counts, values, button-like captions. */
    val label: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 18.sp, fontWeight = FontWeight.Medium),
    /** Small print under fields and items. */
    val caption: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
)

val LocalAppTypography = staticCompositionLocalOf { AppTypography() }
