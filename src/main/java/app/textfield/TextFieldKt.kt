/*
 * Builds themed Compose text inputs. DecoratedTextField picks a TextFieldColors state from the
 * enabled flag, the error text and focus, then passes those colors and a BasicTextField to a
 * layout slot that frames the field. By default that slot is TextFieldLayout, which stacks an
 * optional label, a rounded bordered box holding the field, and an optional supporting or error
 * line. SimpleTextField forwards its arguments to DecoratedTextField and leaves the label and
 * layout at their defaults. One interaction source feeds both the focus collector and the
 * BasicTextField, so the field's own focus drives the colors and whether the placeholder shows.
 */
package app.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The default layout captures modifier, label and the bottom text, so modifier styles the outer
 * column and not the BasicTextField. The bottom line shows errorText when it is non-null,
 * otherwise supportingText. A custom layout receives only the colors and content, so it does not
 * get modifier, label or either text.
 */
@Composable
fun DecoratedTextField(
    modifier: Modifier = Modifier,
    value: String = "",
    placeholder: String = "",
    label: String = "",
    supportingText: String? = null,
    errorText: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    alwaysShowPlaceholder: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    layout: @Composable (colors: TextFieldColors, content: @Composable () -> Unit) -> Unit = { colors, content ->
        TextFieldLayout(modifier, colors, label, errorText ?: supportingText, content = content)
    },
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    visualTransformation: VisualTransformation = VisualTransformation.None,
    testTag: String? = null,
    onValueChange: (String) -> Unit = {},
) {
   // This is state read from the same interactionSource the BasicTextField reports to, so each
   // focus change recomposes the colors and the placeholder check.
   val isFocused by interactionSource.collectIsFocusedAsState()
   // Disabled wins over error, error wins over focus
   val colors = when {
       !enabled -> TextFieldColors.Disabled
       // Any non-null errorText selects Error, even an empty string, which also makes the default
       // layout render an empty bottom line.
       errorText != null -> TextFieldColors.Error
       isFocused -> TextFieldColors.Focused
       else -> TextFieldColors.Default
   }
   // The layout must invoke the content lambda, or no input field is drawn.
   layout(colors) {
       // Text, cursor and placeholder all take colors.textColor(), so they change together with
       // the state.
       val textStyle = LocalAppTypography.current.body.copy(color = colors.textColor())
       val cursorBrush = SolidColor(colors.textColor())
       BasicTextField(
           value = value,
           onValueChange = onValueChange,
           modifier = if (testTag != null) Modifier.testTag(testTag) else Modifier,
           enabled = enabled,
           readOnly = readOnly,
           textStyle = textStyle,
           keyboardOptions = keyboardOptions,
           singleLine = singleLine,
           visualTransformation = visualTransformation,
           interactionSource = interactionSource,
           cursorBrush = cursorBrush,
           decorationBox = { innerTextField ->
               Row(
                   modifier = Modifier.padding(contentPadding),
                   verticalAlignment = Alignment.CenterVertically
               ) {
                   leading?.invoke()
                   // weight(1f) gives this box all width left after leading, suffix and trailing,
                   // which keep their measured sizes.
                   Box(modifier = Modifier.weight(1f)) {
                       // Example: an empty unfocused field shows the placeholder; focusing hides
                       // it unless alwaysShowPlaceholder is true; typing one character hides it in
                       // every case.
                       if (value.isEmpty() && (alwaysShowPlaceholder || !isFocused)) {
                           BasicText(
                               text = placeholder,
                               style = LocalAppTypography.current.body.copy(color = colors.textColor())
                           )
                       }
                       // Drawn after the placeholder, so the editable text and cursor stack above
                       // it in the Box.
                       innerTextField()
                   }
                   // The suffix sits between the text area and the trailing slot.
                   suffix?.invoke()
                   trailing?.invoke()
               }
           }
       )
   }

}

/**
 * Unlike DecoratedTextField, value is required here and there is no label parameter, so the
 * default layout gets an empty label and draws no top text.
 */
@Composable
fun SimpleTextField (
    modifier: Modifier = Modifier,
    value: String,
    placeholder: String = "",
    supportingText: String? = null,
    errorText: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    alwaysShowPlaceholder: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    visualTransformation: VisualTransformation = VisualTransformation.None,
    testTag: String? = null,
    onValueChange:(String)-> Unit = {}
) {
   DecoratedTextField(
       modifier = modifier,
       value = value,
       placeholder = placeholder,
       supportingText = supportingText,
       errorText = errorText,
       enabled = enabled,
       readOnly = readOnly,
       singleLine = singleLine,
       alwaysShowPlaceholder = alwaysShowPlaceholder,
       contentPadding = contentPadding,
       leading = leading,
       trailing = trailing,
       suffix = suffix,
       keyboardOptions = keyboardOptions,
       interactionSource = interactionSource,
       visualTransformation = visualTransformation,
       testTag = testTag,
       onValueChange = onValueChange
   )

}

@Composable
fun TextFieldLayout(
    modifier: Modifier,
    colors: TextFieldColors,
    label: String,
    supportingText: String?,
    top: @Composable () -> Unit = {
        if (label.isNotEmpty()) {
            // An empty label draws nothing, so no top spacing is added.
            BasicText(text = label, style = LocalAppTypography.current.body.copy(color = colors.textColor()))
        }
    },
    bottom: @Composable () -> Unit = {
        if (supportingText != null) {
            // Only null skips this line; an empty string still renders an empty text.
            BasicText(text = supportingText, style = LocalAppTypography.current.body.copy(color = colors.textColor()))
        }
    },
    content:  @Composable () -> Unit
){
    Column(modifier) {
        top()
        // Clip comes before background so the surface fill is rounded, the 2dp border is drawn in
        // the state color, and the padding last insets the content 14dp sideways and 12dp
        // vertically inside it, with at least 48dp total height.
        Box(
            modifier = Modifier
                .defaultMinSize(minHeight = 48.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(LocalAppColors.current.surface)
                .border(2.dp, colors.borderColor(), RoundedCornerShape(12.dp))
                .padding(horizontal = 14.dp, vertical = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
        bottom()
    }
}
