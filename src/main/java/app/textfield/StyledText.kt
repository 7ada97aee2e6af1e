package app.textfield

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Text in one of the theme's styles and colours; the named texts below are its presets.
 * Text cut by [maxLines] ends with an ellipsis.
 */
@Composable
fun TextComposable(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.textPrimary,
    style: TextStyle = LocalAppTypography.current.body,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    textDecoration: TextDecoration? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        textDecoration = textDecoration,
        overflow = if (maxLines == Int.MAX_VALUE) TextOverflow.Clip else TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = style,
    )
}

/** Running text. */
@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.textPrimary,
    textAlign: TextAlign? = null,
    textDecoration: TextDecoration? = null,
    maxLines: Int = Int.MAX_VALUE,
) = TextComposable(text, modifier, color, LocalAppTypography.current.body, null, textAlign, textDecoration, maxLines)

/** A title or emphasised line. */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.textPrimary,
    textAlign: TextAlign? = null,
) = TextComposable(text, modifier, color, LocalAppTypography.current.title, textAlign = textAlign)

/** A screen or section heading. */
@Composable
fun HeadlineText(text: String, modifier: Modifier = Modifier, color: Color = LocalAppColors.current.textPrimary) =
    TextComposable(text, modifier, color, LocalAppTypography.current.headline)

/** A secondary line under a title. */
@Composable
fun SubtitleText(text: String, modifier: Modifier = Modifier, color: Color = LocalAppColors.current.textSecondary) =
    TextComposable(text, modifier, color, LocalAppTypography.current.body)

/** A short label: a status, a date, a name. */
@Composable
fun LabelText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.textSecondary,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) = TextComposable(text, modifier, color, LocalAppTypography.current.label, textAlign = textAlign, maxLines = maxLines)

/** Small print. */
@Composable
fun CaptionText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.textSecondary,
    textAlign: TextAlign? = null,
) = TextComposable(text, modifier, color, LocalAppTypography.current.caption, textAlign = textAlign)

/** A value that should stand out from the running text. */
@Composable
fun HighlightText(text: String, modifier: Modifier = Modifier, color: Color = LocalAppColors.current.accent) =
    TextComposable(text, modifier, color, LocalAppTypography.current.title)

/** A label in the accent colour, e.g. a badge or a "show more" link. */
@Composable
fun AccentText(text: String, modifier: Modifier = Modifier, color: Color = LocalAppColors.current.accent, textAlign: TextAlign? = null) =
    TextComposable(text, modifier, color, LocalAppTypography.current.label, FontWeight.Bold, textAlign)

/** The word on a button. */
@Composable
fun ButtonText(text: String, modifier: Modifier = Modifier, color: Color = LocalAppColors.current.onAccent) =
    TextComposable(text, modifier, color, LocalAppTypography.current.label, FontWeight.Bold, TextAlign.Center)

/** Fixed text before a field's value, e.g. the currency symbol. */
@Composable
fun PrefixText(text: String, modifier: Modifier = Modifier) =
    TextComposable(text, modifier, LocalAppColors.current.textSecondary, LocalAppTypography.current.body)
