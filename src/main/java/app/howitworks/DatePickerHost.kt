/*
 * Shows a Material 3 date picker dialog coloured from the app palette by overriding part of the
 * current Material colour scheme for the dialog's subtree only. The caller owns the
 * DatePickerState. OK passes its current selection, which may be null, to onDateSelected, while
 * Cancel and an outside dismissal call onDismiss. Neither button closes the dialog by itself, so
 * the caller must stop composing it from those callbacks.
 */
@file:JvmName("DatePickerHost")

package app.howitworks

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import theme.AppTheme

/**
 * Material 3 date picker dialog, recoloured with the app palette.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showDatePicker(
    state: DatePickerState,
    onDateSelected: (epochMillis: Long?) -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Read before the override so the copy keeps every colour role not listed below.
    val colorScheme = MaterialTheme.colorScheme
    MaterialTheme(
        colorScheme = colorScheme.copy(
            primary = AppTheme.colors.accent,
            onPrimary = AppTheme.colors.onAccent,
            onSurface = AppTheme.colors.textPrimary,
            onSurfaceVariant = AppTheme.colors.textSecondary,
            surfaceContainerHighest = AppTheme.colors.surface,
        )
    ) {
        // Built inside the overridden theme, so the defaults not set here come from the remapped
        // scheme. The same set goes to both the dialog and the picker so that they match.
        val colors = DatePickerDefaults.colors(
            headlineContentColor = AppTheme.colors.textPrimary,
            navigationContentColor = AppTheme.colors.textSecondary,
        )
        DatePickerDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = { onDateSelected(state.selectedDateMillis) }) { Text("OK") }
            },
            dismissButton = {
                TextButton(onClick = { onDismiss() }) { Text("Cancel") }
            },
            colors = colors,
        ) {
            // The title and headline are removed. Hiding the mode toggle keeps the picker in the
            // display mode the state was created with.
            DatePicker(
                state = state,
                title = null,
                headline = null,
                showModeToggle = false,
                colors = colors,
            )
        }
    }
}
