/*
 * Lays out the sign-up screen from SignupFieldsState in three layers: a fading submitting
 * indicator, an error banner, and the form itself. The form fades in only while neither
 * isSubmitting nor showErrorBanner holds. Nothing here stops the indicator and the banner from
 * showing together. Banner buttons and the form report user input through onAction, while
 * dismissing the form pops navController's back stack.
 */
package app.signup.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.evdavio.signup.ui.views.SignupFieldsState

class SignupFormContent(
    val navController: NavController,
    val viewModel: SignupFieldsState,
    val onAction: (SignupAction) -> Unit,
) {
    @Composable
    operator fun invoke() {
        AnimatedVisibility(
            visible = viewModel.isSubmitting,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            renderSubmitting()
        }
        if (viewModel.showErrorBanner) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // formFields or its messages may be null. Label, hint and helper then fall back to
                // string resources, but the title has no fallback and stays null.
                val messages = viewModel.formFields?.messages
                val fallbackLabel = messages?.label ?: stringResource(R.string.signup_form_banner_label)
                val fallbackTitle = messages?.title
                val fallbackHint = messages?.placeholder ?: stringResource(R.string.signup_form_banner_hint)
                val fallbackHelper = messages?.errorText ?: stringResource(R.string.signup_form_banner_helper)
                // Both handlers are remembered per onAction, so recompositions reuse the same
                // lambda instances. Back uses ActionLambda kind 6 and next uses EventLambda kind
                // 4.
                val fallbackBack = remember(onAction) { ActionLambda(onAction, 6) as () -> Unit }
                val fallbackNext = remember(onAction) { EventLambda(onAction, 4) as () -> Unit }

                // The dialog properties turn off dismissal by back press and by outside tap,
                // leaving the back and next handlers as the way out.
                FormFieldsBlock(
                    title = fallbackTitle,
                    label = fallbackLabel,
                    properties = androidx.compose.ui.window.DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
                    hint = fallbackHint,
                    helper = fallbackHelper,
                    onBack = fallbackBack,
                    onNext = fallbackNext,
                )
            }
        }

        AnimatedVisibility(
            visible = !viewModel.isSubmitting && !viewModel.showErrorBanner,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            AnimatedSignupContent(navController, viewModel, onAction)
        }
    }

    @Composable
    private fun AnimatedSignupContent(
        navController: NavController,
        viewModel: SignupFieldsState,
        onAction: (SignupAction) -> Unit,
    ) {
        Box {
            val handleDismiss: () -> Unit = remember(navController, viewModel) { { navController.popBackStack() } }

            SignUpForm(viewModel, handleDismiss, onAction)
            // Declared after SignUpForm in the Box, so the section draws on top of the form while
            // isFormVisible holds.
            AnimatedVisibility(
                visible = viewModel.isFormVisible,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                renderSection()
            }
        }
    }
}
