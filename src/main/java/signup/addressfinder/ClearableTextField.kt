/*
 * Shows a clear button only when the text is non-empty. Pressing it sends an empty string to
 * onValueChange.
 */
package signup.addressfinder

import androidx.compose.runtime.Composable

class ClearableTextField(
    private val text: String,
    private val onValueChange: (String) -> Unit,
) {
    @Composable
    operator fun invoke() = if (text.isNotEmpty()) { AddressFinderUi.ClearQueryButton { onValueChange("") }} else {}
}
