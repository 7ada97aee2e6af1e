package theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import style.AppTheme as TextStyles

/** The app's text styles; [AppTheme] provides them through [LocalAppTypography]. */
@Immutable
class AppTypography(
    /** Running text. */
    override val body: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    /** Screen and section headings. */
    override val headline: TextStyle = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.Bold),
    /** Card titles and emphasised lines. */
    override val title: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.SemiBold),
    /** Short labels: counts, values, button-like captions. */
    override val label: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 18.sp, fontWeight = FontWeight.Medium),
    /** Small print under fields and items. */
    override val caption: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    /** A line under a heading. */
    override val subtitle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium),
    /** Words on buttons. */
    override val button: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 18.sp, fontWeight = FontWeight.Bold),
    /** Small capitals above a section. */
    override val overline: TextStyle = TextStyle(fontSize = 10.sp, lineHeight = 14.sp, letterSpacing = 1.sp),
    override val bodyBold: TextStyle = body.copy(fontWeight = FontWeight.Bold),
    override val labelBold: TextStyle = label.copy(fontWeight = FontWeight.Bold),
    override val captionBold: TextStyle = caption.copy(fontWeight = FontWeight.Bold),
) : TextStyles

val LocalAppTypography = staticCompositionLocalOf<TextStyles> { AppTypography() }
