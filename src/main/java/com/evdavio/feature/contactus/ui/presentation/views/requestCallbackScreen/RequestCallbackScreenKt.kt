/*
 * Shows a callback-request form driven by a view model's state flow. RequestCallbackScreen
 * collects that state and renders nothing on failure, a fixed-height success view on success, or
 * otherwise the form, but only once the list of callback times is non-empty.
 * RequestCallbackScreenContent keeps local UI state (dropdown expansion, the selected time and one
 * focus flag per field) and hands it to the card content. Field edits and the submit action come
 * back up as callbacks, which the outer function turns into view-model events.
 */
package com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen

import theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.callbacks2.EventDispatcher
import com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen.components.RequestCallbackSuccess
import app.howitworks.AppThemePreview
import app.howitworks.PreviewAppThemeBundle
import app.textfield.TextComposable as TextView
import app.ui.compose.TopAppBarLayout
import designsystem.BvCard as Card

@Composable
fun RequestCallbackScreen(modifier: Modifier = Modifier, viewModel: RequestCallbackViewModel) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below its active state,
    // and each read of value below makes the screen recompose when a new state is emitted.
    val uiState = viewModel.requestCallbackState.collectAsStateWithLifecycle()
    // The branches are checked in order, so the failure flag wins over the success flag. When
    // neither flag is set and the times list is empty, nothing is drawn.
    if (uiState.value.showFailureScreen) {
        // The failure state renders no content.
    } else if (uiState.value.showSuccessScreen) {
        // The caller's modifier is not used here; the success view always gets a 300 dp height.
        RequestCallbackSuccess(
            modifier = Modifier.height(300.dp),
            message = uiState.value.requestCallbackSuccessMessage
        )
    } else if (uiState.value.requestCallbackTimes.isNotEmpty()) {
        RequestCallbackScreenContent(
            modifier = modifier,
            requestCallback = { viewModel.onEvent(RequestCallbackEvent.PostContactUs(it)) },
            uiState = uiState.value,
            updateName = { viewModel.onEvent(RequestCallbackEvent.UpdateUsername(it)) },
            updateEmail = { viewModel.onEvent(RequestCallbackEvent.UpdateEmail(it)) },
            updateMobileNumber = remember(viewModel) { EventDispatcher(viewModel, 10) as (String) -> Unit },
            updateDetails = { viewModel.onEvent(RequestCallbackEvent.UpdateDetails(it)) },
            mobileNumberError = uiState.value.requestMobileNumberErrorText,
            requestCallbackScreenTextModel = uiState.value.requestCallbackScreenTextModel,
            requestCallbackTimes = uiState.value.requestCallbackTimes,
        )
    }
}

@Composable
internal fun RequestCallbackScreenContent(
    modifier: Modifier = Modifier,
    requestCallback: (String) -> Unit,
    uiState: RequestCallbackState,
    updateName: (String) -> Unit,
    updateEmail: (String) -> Unit,
    updateMobileNumber: (String) -> Unit,
    updateDetails: (String) -> Unit,
    mobileNumberError: Int?,
    requestCallbackScreenTextModel: RequestCallbackScreenTextModel,
    requestCallbackTimes: List<String>,
) {
    // This state is passed by reference into the card content, which can read and write it.
    val isExpanded = remember { mutableStateOf(false) }
    // Indexing 0 needs a non-empty list and would throw on an empty one. RequestCallbackScreen
    // only calls this function when the list is non-empty. The value is set once, so later changes
    // to the list do not reset the selection.
    val selectedItem = remember { mutableStateOf(requestCallbackTimes[0]) }
    // A single FocusRequester is remembered and shared with the card content.
    val requester = remember { FocusRequester() }
    // All four focus flags start false and are only forced to true by a failed submit below.
    val fullNameFocusState = remember { mutableStateOf(false) }
    val mobileNumberFocusState = remember { mutableStateOf(false) }
    val emailFocusState = remember { mutableStateOf(false) }
    val detailsFocusState = remember { mutableStateOf(false) }

    TopAppBarLayout(
        modifier = modifier,
        topBar = {
            if (!uiState.showSuccessScreen) {
                // When called from RequestCallbackScreen this condition always holds, because that
                // function shows the success view instead of this content.
                ActionBarButton(
                    onClick = {
                        requestCallback(selectedItem.value)
                        if (!uiState.validationSuccessful) {
                            // If the state is not marked as validated, all four flags are set to
                            // true after the submit callback runs, and the card content receives
                            // them as true.
                            fullNameFocusState.value = true
                            mobileNumberFocusState.value = true
                            emailFocusState.value = true
                            detailsFocusState.value = true
                        }
                    },
                    modifier = Modifier.background(
                        AppTheme.colors.background,
                        RoundedCornerShape(55)
                    )
                ) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
        },
        containerColor = Color.White
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .verticalScroll(rememberScrollState())
                .padding(paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextView(
                text = requestCallbackScreenTextModel.requestCallbackTitle,
                modifier = Modifier.padding(12.dp),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Left
            )
            // RequestCallbackScreenContentLambda returns a content function, and it is invoked at
            // once with the card's receiver scope as this.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 22.dp, end = 12.dp),
                content = {
                    RequestCallbackScreenContentLambda(
                        uiState = uiState,
                        focusRequester = requester,
                        requestCallbackScreenTextModel = requestCallbackScreenTextModel,
                        updateName = updateName,
                        mobileNumberError = mobileNumberError,
                        updateMobileNumber = updateMobileNumber,
                        updateEmail = updateEmail,
                        updateDetails = updateDetails,
                        isExpanded = isExpanded,
                        selectedItem = selectedItem,
                        requestCallbackTimes = requestCallbackTimes,
                        fullNameFocusState = fullNameFocusState,
                        mobileNumberFocusState = mobileNumberFocusState,
                        emailFocusState = emailFocusState,
                        detailsFocusState = detailsFocusState
                    )(this)
                }
            )
        }
    }
}

@Preview
@Composable
private fun RequestCallbackScreenPreview(
    @PreviewParameter(PreviewAppThemeProvider::class) bundle: PreviewAppThemeBundle
) {
    // The preview applies the theme bundle around empty content, so no form is rendered.
    AppThemePreview(
        bundle,
        false
    ) {

    }
}
