/*
 * Connects a ChangePasswordViewModel to a stateless password-change form. The stateful overload
 * gets the view model, collects its state in a lifecycle-aware way and hosts the stateless screen
 * inside a top-app-bar scaffold with a snackbar host. The stateless screen draws one form field
 * per PasswordPanel entry and keeps two kinds of local flags: whether each field's password is
 * visible, and whether each field has been focused yet. A field's error text appears only after
 * that field has gained focus. Success is passed up through onChangePasswordSuccess, and snackbar
 * messages and error resources from the state are shown as snackbars.
 */
package app.ui.state

import app.compose.ComposeWidgets
import app.compose.FormComposable
import app.compose.SliderComposable
import app.handlers.ChangePasswordViewModel
import app.ui.compose.TopAppBarScreen
import app.howitworks.SnackbarHostPreview
import theme.LocalAppColors
import app.ui.state.PasswordPanel.CHANGE
import app.ui.state.PasswordPanel.CONFIRM
import app.ui.state.PasswordPanel.OLD
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material3.SnackbarHostState

/**
 * Provides a padding of 8 dps.
 *
 */
private val ContentPadding = 8.dp

/**
 * Stateless screen to change password
 *
 */
@Composable
fun ChangePasswordScreen(
    state: DataModel,
    onEvent: (PasswordAction) -> Unit,
    onChangePasswordSuccess: () -> Unit
) {
    // Represents the state of passwords to either be hidden or visible
    // True -> Visible
    // False -> Hidden
    val panelStates by remember { mutableStateOf(mutableStateListOf(false, false, false)) }

    // These are per-field touched flags: lineMode1 belongs to CHANGE, lineMode2 to CONFIRM and
    // lineMode3 to OLD. Each one becomes true the first time its field gains focus and is never
    // reset here, so a field's error stays hidden until the user has visited it.
    val lineMode1 = remember { mutableStateOf(false) }
    val lineMode2 = remember { mutableStateOf(false) }
    val lineMode3 = remember { mutableStateOf(false) }

    // Password change was successful
    if (state.isPasswordChanged) {
        // This runs in an effect, so it is called once when isPasswordChanged turns true rather
        // than on every recomposition while it stays true.
        LaunchedEffect(Unit) {
            onChangePasswordSuccess()
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth().background(LocalAppColors.current.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Card(
            modifier = Modifier.background(LocalAppColors.current.background).padding(ContentPadding)
        ) {
            Column(
                modifier = Modifier.background(LocalAppColors.current.surface).padding(bottom = ContentPadding)
            ) {
                // Fields are laid out in PasswordPanel declaration order. The entry's ordinal
                // indexes panelStates and is also passed as passwordId, so the three-element
                // visibility list must match the number of entries; for example, ordinal 2 reads
                // the third flag.
                PasswordPanel.entries.forEach { property ->
                    FormComposable(
                        label = when (property) {
                            CHANGE -> state.changeLabel
                            CONFIRM -> state.confirmLabel
                            OLD -> state.oldLabel
                        },
                        passwordContext = when (property) {
                            CHANGE -> state.changeContext
                            CONFIRM -> state.confirmContext
                            // The old-password field gets no password context, unlike the new and
                            // confirm fields.
                            OLD -> null
                        },
                        isVisibilityEnabled = panelStates[property.ordinal],
                        state = state,
                        onEvent = onEvent,
                        modifier = when (property) {
                            // Each focus listener is remembered so the same lambda is reused
                            // across recompositions. It only sets its flag to true on focus, so
                            // losing focus leaves the flag set.
                            CHANGE -> Modifier.onFocusChanged(
                                remember { { focusState: FocusState -> if (focusState.isFocused) lineMode1.value = true } }
                            )
                            CONFIRM -> Modifier.onFocusChanged(
                                remember { { focusState: FocusState -> if (focusState.isFocused) lineMode2.value = true } }
                            )
                            OLD -> Modifier.onFocusChanged(
                                remember { { focusState: FocusState -> if (focusState.isFocused) lineMode3.value = true } }
                            )
                        },
                        toggleVisibility = remember(property) {
                            { isVisible: Boolean ->
                                panelStates[property.ordinal] = isVisible
                            }
                        },
                        passwordId = property.ordinal
                    )

                    // A field's error line is drawn directly below that field, and only once its
                    // touched flag is set. The error text itself always comes from the current
                    // state.
                    when (property) {
                        CHANGE -> if (lineMode1.value) ComposeWidgets(null, label = state.changeError)
                        CONFIRM -> if (lineMode2.value) ComposeWidgets(null, label = state.confirmError)
                        OLD -> if (lineMode3.value) ComposeWidgets(null, label = state.oldError)
                    }
                }
            }
        }

        // The slider sits below the card, outside the form fields, and sends its actions to the
        // same onEvent handler as the fields.
        SliderComposable(
            paddings = ContentPadding,
            onEvent = onEvent,
        )
    }
}

/**
 * Route for changing password
 *
 * @param onBackPressed Callback for back navigation
 * @param onChangePasswordSuccess Callback invoked when the password change succeeds
 * @param viewModel Backing [ChangePasswordViewModel]
 */
@Composable
fun ChangePasswordScreen(
    onBackPressed: () -> Unit,
    onChangePasswordSuccess: () -> Unit,
    viewModel: ChangePasswordViewModel = viewModel(
        factory = viewModelFactory { initializer { ChangePasswordViewModel() } }
    )
) {
    // uiState recomposes the screen on each new state value, and collection pauses while the
    // lifecycle is below the started state.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    val context = LocalContext.current
    // The snackbar host state is remembered so it survives recomposition. It is shared by the host
    // passed to TopAppBarScreen and by both effects below.
    val snackbarHostState = remember { SnackbarHostState() }

    TopAppBarScreen(
        title = stringResource(2132082727),
        onBackPressed = onBackPressed,
        snackbarHost = { SnackbarHostPreview(snackbarHostState) },
        content = {
            ChangePasswordScreen(
                state = uiState,
                onEvent = viewModel::onEvent,
                onChangePasswordSuccess = onChangePasswordSuccess,
            )

            if (uiState.snackbarMessage != null) {
                // The effect is keyed on the message, so it launches again whenever the message
                // value changes; an unchanged value does not show it twice. showSnackbar suspends
                // until the snackbar is dismissed, and a key change cancels the running effect.
                LaunchedEffect(uiState.snackbarMessage) {
                    snackbarHostState.showSnackbar(uiState.snackbarMessage.toString())
                }
            }

            if (uiState.errorMessageRes != null) {
                LaunchedEffect(uiState.errorMessageRes) {
                    // The error is a string resource id, so it is resolved through the current
                    // context's getString before it is shown.
                    snackbarHostState.showSnackbar(context.getString(uiState.errorMessageRes!!))
                }
            }
        }
    )
}
