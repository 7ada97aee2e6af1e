/*
 * LabeledActionButton passes its click, enabled state and interaction source to AppButton and
 * draws its text inside. The JvmName annotation makes Java see this file's functions in a class
 * named ActionButton.
 */
@file:JvmName("ActionButton")

package buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * The app's button labelled with [text] in [textStyle]; [interactionSource] lets the caller follow its pressed state.
 */
@Composable
fun LabeledActionButton(
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
) = AppButton(onClick = onClick, modifier = modifier, enabled = enabled, interactionSource = interactionSource) {
    // The label uses textStyle, which defaults to the surrounding LocalTextStyle.
    Text(text, style = textStyle)
}
