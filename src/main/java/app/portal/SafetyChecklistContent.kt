/*
 * Shows the problem checklist's additional-info screen only when the state has content, its
 * additionalInfo and a back-link title translation; otherwise it renders nothing. The body joins
 * two translated paragraphs with a blank line, and the next action is forwarded to the view model.
 */
package app.portal

import androidx.compose.runtime.Composable
import com.evdavio.apiclient.data.models.account.byKeyCode
import com.evdavio.feature.obrevo.ui.viewmodels.ProblemCheckListUiState
import com.evdavio.feature.obrevo.ui.viewmodels.ProblemCheckListViewModel

@Composable
fun SafetyChecklistContent(
    uiState: ProblemCheckListUiState,
    onBackClick: () -> Unit,
    viewModel: ProblemCheckListViewModel,
) {
    val content = uiState.content
    val additionalInfo = content?.additionalInfo

    if (content != null && additionalInfo != null) {
        val title = content.translations.byKeyCode("PROBLEM_CHECK_LIST.back_to_safer_gambling_controls")

        if (title != null) {
            // A missing paragraph becomes an empty string, so finding only the first still leaves
            // the blank-line separator after it.
            ProblemCheckListAdditionalInfo(
                String.format(
                    "%s\n\n%s",
                    content.translations.byKeyCode("PROBLEM_CHECK_LIST.additional_info.paragraphs.1") ?: "",
                    content.translations.byKeyCode("PROBLEM_CHECK_LIST.additional_info.paragraphs.2") ?: ""
                ),
                title,
                additionalInfo.image,
                onBackClick,
                { viewModel.onNextClick() }
            )
        }
    }
}
