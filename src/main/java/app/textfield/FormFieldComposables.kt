/*
 * Builds the app's form inputs on top of BasicTextField: two text fields, a bordered scaffold they
 * share, and two read-only dropdown pickers built from the stateful field. Each text field works
 * out a FieldState from its error and from the focus it collects on its interaction source. That
 * state colours the text, cursor, caption, border and hint line. FieldScaffold draws the border
 * box and the hint or error line, and TextFieldDecorator lays out the text over a placeholder
 * inside that box. The pickers anchor a StatefulTextField to an ExposedDropdownMenuBox: ItemPicker
 * keeps its own expanded flag, while TextInputDropdown takes it from the caller.
 */
package app.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppTypography

/** Text field with optional leading and trailing content and a hint or error line below it. */
@Composable
fun StatefulTextField(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    hint: String? = null,
    error: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    testTag: String? = null,
    onValueChange: (String) -> Unit
) {
    // Focus comes from the same interaction source that is handed to BasicTextField below, so a
    // caller that passes its own source can also observe focus through it.
    val isFocused = interactionSource.collectIsFocusedAsState()
    // Error outranks focus: a focused field with a non-null error is drawn as ERROR, and only a
    // focused field with no error is SELECTED.
    val state = when {
        error != null -> FieldState.ERROR
        isFocused.value -> FieldState.SELECTED
        else -> FieldState.DEFAULT
    }
    // The label text is only handed on while the field is focused or filled.
    val floatingLabel = if (isFocused.value || value.isNotEmpty()) label else ""

    // A non-null error takes the place of the hint line, so the hint is hidden while any error is
    // set.
    FieldScaffold(
        hint = error ?: hint,
        modifier = modifier,
        state = state
    ) {
        val textStyle = LocalAppTypography.current.body.copy(color = state.colors.textColor())
        // The test tag goes on the inner BasicTextField rather than on the outer modifier, so
        // tests find the editable node.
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
            cursorBrush = SolidColor(state.colors.textColor()),
            decorationBox = @Composable { innerTextField ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    leadingContent?.invoke()
                    // Weight 1f gives the text column the space left after the leading and
                    // trailing content, which keeps the trailing content at the end of the row.
                    Column(modifier = Modifier.weight(1f)) {
                        // When the field is unfocused and empty, floatingLabel is empty and no
                        // caption is drawn; the label then shows only as the decorator's
                        // placeholder.
                        if (floatingLabel.isNotEmpty()) {
                            CaptionText(
                                text = floatingLabel,
                                color = state.colors.hintColor()
                            )
                        }
                        // The label is also passed on as the placeholder, but the decorator hides
                        // it whenever the field is focused or filled. That is exactly when the
                        // caption above appears, so the label is visible in only one place at a
                        // time.
                        TextFieldDecorator(value, isFocused.value, label)(innerTextField)
                    }
                    trailingContent?.invoke()
                }
            }
        )
    }
}

/** Text field whose content is centred horizontally, with a hint or error line below it. */
@Composable
fun SelectableTextField(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    hint: String? = null,
    error: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    visualTransformation: VisualTransformation = VisualTransformation.None,
    testTag: String? = null,
    onValueChange: (String) -> Unit
) {
    // The focus value is read once here, but the read happens during composition, so a focus
    // change still recomposes the field.
    val isFocused = interactionSource.collectIsFocusedAsState().value
    val state = when {
        error != null -> FieldState.ERROR
        isFocused -> FieldState.SELECTED
        else -> FieldState.DEFAULT
    }

    // Centring applies to the scaffold column, so the bordered box and the hint line sit in the
    // middle of the width given by modifier.
    FieldScaffold(
        hint = error ?: hint,
        modifier = modifier,
        state = state,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // There is no caption and no leading or trailing content here, so the label is only ever
        // seen as the placeholder.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = if (testTag != null) Modifier.testTag(testTag) else Modifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = LocalAppTypography.current.body.copy(color = state.colors.textColor()),
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(state.colors.textColor()),
            decorationBox = @Composable { innerTextField ->
                TextFieldDecorator(value, isFocused, label)(innerTextField)
            }
        )
    }
}

/** Bordered box around the field content with an optional hint line below it. */
@Composable
private fun FieldScaffold(
    hint: String?,
    modifier: Modifier,
    state: FieldState,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = horizontalAlignment
    ) {
        // IntrinsicSize.Min sizes the box to the minimum intrinsic height of its content, and
        // heightIn caps that at FieldDimens.MaxHeight even for tall or multi-line content.
        Box(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .heightIn(max = FieldDimens.MaxHeight)
                .background(LocalAppColors.current.surface, RectangleShape)
                .border(2.dp, state.colors.borderColor(), RectangleShape)
        ) {
            content()
        }

        // With a null hint no line is drawn below the box, so the field takes only the height of
        // the box.
        if (hint != null) {
            CaptionText(
                text = hint,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = state.colors.hintColor()
            )
        }
    }
}

/** Dropdown that shows the selected item and lets the user pick another one. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ItemPicker(
    items: List<String>,
    selectedIndex: Int? = null,
    modifier: Modifier = Modifier,
    value: String? = null,
    label: String? = "",
    onExpandedChange: ((Boolean) -> Unit)? = null,
    onItemClicked: (String) -> Unit
) {
    // The open or closed state lives here, so callers only hear about changes through
    // onExpandedChange and cannot open the menu themselves.
    val expanded = remember { mutableStateOf(false) }
    val index = selectedIndex ?: -1
    // An index outside items gives an empty field: with three items, a null selectedIndex (read as
    // -1) and an index of 3 both show nothing.
    val selectedItem = (if (index >= 0 && index < items.size) items[index] else "").toString()
    val isExpanded = expanded.value
    // Keyed on onExpandedChange, so a new callback from the caller replaces the cached handler
    // instead of leaving the old one in use.
    val expandedChangeHandler: (Boolean) -> Unit = remember(onExpandedChange) {
        { newExpanded: Boolean ->
            expanded.value = newExpanded
            onExpandedChange?.invoke(newExpanded)
        }
    }

    ExposedDropdownMenuBox(
        expanded = isExpanded,
        onExpandedChange = expandedChangeHandler,
        modifier = modifier
    ) {
        // The value parameter becomes the field's label and the label parameter becomes its hint
        // line. readOnly and the no-op onValueChange keep the text fixed to the selected item.
        StatefulTextField(
            modifier = Modifier.menuAnchor(),
            label = value ?: "",
            value = selectedItem,
            hint = label,
            readOnly = true,
            onValueChange = {}
        )
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = {
                expanded.value = false
                onExpandedChange?.invoke(false)
            }
        ) {
            // A click closes the menu and reports false before it passes the item on, so the
            // caller sees the close before the selection.
            items.forEach { item ->
                DropdownMenuItem(
                    text = { BodyText(text = item) },
                    onClick = {
                        expanded.value = false
                        onExpandedChange?.invoke(false)
                        onItemClicked(item)
                    }
                )
            }
        }
    }
}

/**
 * Read-only field that opens a menu of [content] below it; the caller keeps [expanded] and
 * changes it through [onExpandedChange].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextInputDropdown(
    value: String,
    label: String?,
    hint: String?,
    error: String?,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // The caller holds expanded: taps on the anchor and dismissal only request a change, and the
    // menu opens or closes when the caller passes a new value.
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = onExpandedChange) {
        StatefulTextField(
            modifier = Modifier.menuAnchor(),
            label = label.orEmpty(),
            value = value,
            hint = hint,
            error = error,
            readOnly = true,
            leadingContent = leadingIcon,
            onValueChange = {}
        )
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { onExpandedChange(false) }, content = content)
    }
}
