/*
 * Renders a top app bar title as a single line that is clipped at its edge rather than ellipsized.
 * It uses the app's title typography, a fixed 20sp size and a test tag that UI tests can find.
 */
@file:JvmName("TopAppBarHelpers2")

package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import theme.LocalAppTypography
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text as CtcText

val titleFontSize = 20.sp
@Composable
@JvmName("TopAppBarTitle")
fun TopAppBarTitle(
    text: String,
    color: Color? = null,
) {
    // The explicit fontSize overrides any size in the title style. A null color falls back to
    // LocalContentColor, so inside a Material TopAppBar the title takes the bar's contentColor.
    CtcText(
        text = text,
        modifier = Modifier.testTag("bvTopAppBarTestTags_title"),
        color = color ?: LocalContentColor.current,
        fontSize = titleFontSize,
        overflow = TextOverflow.Clip,
        softWrap = true,
        maxLines = 1,
        style = LocalAppTypography.current.title
    )
}
