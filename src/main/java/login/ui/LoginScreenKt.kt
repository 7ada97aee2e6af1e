/*
 * Renders a login screen that asks for a code and submits it. Screen reads the view model's
 * current UI state. For Loading it shows a centred progress spinner; for Ready it passes the
 * LoginState to Content, along with the view model's onEnterClicked and onInputChanged as
 * callbacks. Content stacks a hint, InputField and an enter button. InputField keeps only its own
 * visibility toggle and focus requester; the text and error come from the caller, so each
 * keystroke must go back through onInputChanged and return as new text before it appears.
 */
@file:JvmName("LoginScreenKt")

package login.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import app.howitworks.SpacerLarge
import app.textfield.TextComposable
import com.evdavio.bettingapp.R as Res
import login.LoginState
import theme.LocalAppColors
import theme.LocalAppTypography

@Composable
fun InputField(text: String, onInputChanged: (String) -> Unit, error: String?){
    // Remembered so the masked or plain choice survives recomposition; it starts false, so input
    // is masked at first.
    val passwordVisible = remember { mutableStateOf(false) }
    
    // Example: with passwordVisible false, "1234" is drawn as four mask characters; after one tap
    // on the icon it is drawn as typed. Only the drawing changes, and onInputChanged always
    // receives the real text.
    val visualTransformation = when(passwordVisible.value){
        true -> {
            VisualTransformation.None
        }
        false -> {
            PasswordVisualTransformation()
        }
    }

    // Remembered so the same requester stays attached to the TextField across recompositions and
    // is the one the LaunchedEffect below focuses.
    val focusRequester = remember { FocusRequester() }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        TextField(
            value = text,
            onValueChange = onInputChanged,
            modifier = Modifier.focusRequester(focusRequester),
            label = { Text(text = stringResource(Res.string.login_code_label)) },
            singleLine = true,
            isError = error != null,
            visualTransformation = visualTransformation,
            trailingIcon = {
                // Toggles between masked and plain input
                if (text.isNotEmpty()) {
                    // Flipping this state recomposes the field with the other transformation and
                    // icon. Visibility is shown while the text is plain, VisibilityOff while it is
                    // masked.
                    IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                        Icon(
                            imageVector = if (passwordVisible.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                            contentDescription = null
                        )
                    }
                }
            },
            colors = TextFieldDefaults.textFieldColors(
                textColor = LocalAppColors.current.textPrimary,
                backgroundColor = LocalAppColors.current.background,
                focusedIndicatorColor = LocalAppColors.current.accent,
                unfocusedIndicatorColor = LocalAppColors.current.divider,
                errorIndicatorColor = LocalAppColors.current.error,
                focusedLabelColor = LocalAppColors.current.accent
            )
        )

        // A null error shows no line and leaves isError false; any non-null value, even an empty
        // one, marks the field as an error and shows a line below it.
        error?.let {
            // An empty error message falls back to the generic error text
            val safeError = it.ifEmpty { stringResource(Res.string.login_error) }
            Text(
                text = safeError,
                color = LocalAppColors.current.error,
                style = LocalAppTypography.current.caption
            )
        }

        // Keyed on Unit, so focus is requested once when InputField enters composition, not again
        // on each keystroke or recomposition.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}


@Composable
fun Screen(viewModel: LoginViewModel) {
    // The when below picks the layout from the subtype of this value; only Ready carries a
    // LoginState to show.
    val uiState = viewModel.uiState.value
    
    Box(
        modifier = Modifier.background(LocalAppColors.current.background)
            .padding(16.dp),
        contentAlignment = Alignment.TopCenter) {
        when (val state = uiState) {
            is LoginUiState.Ready -> {
                val localState = state.state
                Content(
                    state = localState,
                    onEnterClicked = viewModel::onEnterClicked,
                    onInputChanged = viewModel::onInputChanged,
                )
            }
            is LoginUiState.Loading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){
                // The full-size inner Box centres the spinner in the padded area, instead of the
                // top alignment the outer Box gives its content.
                CircularProgressIndicator(color = LocalAppColors.current.accent)
            }
        }
    }
}

@Composable
fun Content(
    state: LoginState,
    onEnterClicked: () -> Unit,
    onInputChanged: (String) -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally){
        TextComposable(
            text = stringResource(Res.string.login_hint),
            textAlign = TextAlign.Center
        )
        
        SpacerLarge()
        
        // The error is passed through unchanged; InputField decides between the given message and
        // the fallback text.
        InputField(state.input, onInputChanged, state.error)
        
        SpacerLarge()
        
        // Enabled only when the input has a non-whitespace character, so "" or "   " keeps the
        // button disabled and onEnterClicked cannot be triggered from it.
        PrimaryButton(
            onClick = onEnterClicked,
            text = stringResource(Res.string.login_enter),
            enabled = state.input.isNotBlank(),
        )
    }
}
