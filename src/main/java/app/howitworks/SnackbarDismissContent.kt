package app.howitworks

import androidx.compose.runtime.Composable

/**
 * Icon content used to dismiss a Snackbar.
 */
internal val dismissContent: @Composable () -> Unit = @Composable {
    // Kept as a single top-level value, so every snackbar shares this lambda.
    SnackbarDismiss(
        AppIcons.dismiss,
        "SnackbarDismiss"
    )
}
