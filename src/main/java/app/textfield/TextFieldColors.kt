package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

/** A text field's colours in each of its states, read from the theme. */
enum class TextFieldColors {
    Default, Focused, Error, Disabled;

    @Composable
    @ReadOnlyComposable
    fun textColor(): Color =
        if (this == Disabled) LocalAppColors.current.textDisabled else LocalAppColors.current.textPrimary

    /** The outline: accent while focused, error colour with an error. */
    @Composable
    @ReadOnlyComposable
    fun borderColor(): Color = with(LocalAppColors.current) {
        when (this@TextFieldColors) {
            Default -> border
            Focused -> accent
            Error -> error
            Disabled -> divider
        }
    }

    /** The hint or message under the field. */
    @Composable
    @ReadOnlyComposable
    fun hintColor(): Color = with(LocalAppColors.current) {
        when (this@TextFieldColors) {
            Default, Focused -> textSecondary
            Error -> error
            Disabled -> textDisabled
        }
    }
}

/** Where a form field stands, and the colours it is drawn in. */
enum class FieldState(val colors: TextFieldColors) {
    DEFAULT(TextFieldColors.Default),
    SELECTED(TextFieldColors.Focused),
    ERROR(TextFieldColors.Error),
}

object FieldDimens {
    /** A field with one line of text. */
    val MinHeight = 48.dp

    /** A form field's box never grows beyond two lines. */
    val MaxHeight = 72.dp
}
