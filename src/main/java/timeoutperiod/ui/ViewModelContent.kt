package timeoutperiod.ui

import androidx.compose.runtime.Composable
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutUiState
import app.textfield.LabelText

/**
 * Displays the text of the TimeOutUiState passed at construction as a LabelText.
 */
internal class ViewModelContent(
    private val viewModel: TimeOutUiState
) {
    @Composable
    operator fun invoke() {
        LabelText(viewModel.text)
    }
}
