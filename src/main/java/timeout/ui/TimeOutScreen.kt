/*
 * Builds the time-out screen in Compose. TimeOutScreen gets a TimeOutFragmentModel, collects its
 * uiState, sends Init, and lets StateContainer choose between a shimmer placeholder, the onError
 * callback and TimeOutContent. TimeOutContent draws everything from TimeOutUiState flags and
 * forwards each user action to the view model as a TimeOutEvent through onEvent. The only local
 * state is the expanded flag that rotates the arrow. The explanatory text's visibility comes from
 * state.isHowDoesItWorkVisible instead.
 */
package timeout.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text as MaterialText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.howitworks.ContactUsFooter
import app.ui.lazylist.ShadowCard
import com.evdavio.bettingapp.R
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutFragmentModel
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutUiState
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutEvent
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import theme.appShimmerTheme
import timeoutperiod.ui.FeatureList
import timeoutperiod.ui.TimeoutPeriodCard

/**
 * Padding used around most children here, and passed to TimeoutPeriodCard as its bottomPadding.
 */
val contentPadding: Dp = 10.dp
/**
 * Passed to TimeoutPeriodCard as sliderHeight.
 */
val cardHeight: Dp = 60.dp
/**
 * The default view model comes from a factory whose initializer builds TimeOutFragmentModel with
 * no arguments. viewModel() keeps it in the nearest ViewModelStoreOwner, so recompositions get the
 * same instance back.
 */
@Composable
fun TimeOutScreen(
    viewModel: TimeOutFragmentModel = viewModel(
        factory = viewModelFactory {
            // Runs only when the store has no instance yet, for example on first entry to the
            // screen.
            initializer {
                TimeOutFragmentModel()
            }
        }
    ),
    onError : () -> Unit
) {
    // With the default minimum state, collection runs only while the lifecycle is at least
    // STARTED. Each new emitted value recomposes the readers of state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // With ShimmerBounds.Window, the shimmer sweep is laid out against the window rather than the
    // placeholder Box alone.
    val shimmer = rememberShimmer(shimmerBounds = ShimmerBounds.Window, theme = appShimmerTheme)

    // The key is a constant, so the effect runs once per entry into composition. If TimeOutScreen
    // leaves and re-enters composition, Init is sent again.
    LaunchedEffect("") {
        // Loading of the screen's data starts with this event; isLoading and isError then come
        // back through uiState.
        viewModel.handleEvent(TimeOutEvent.Init)
    }

    // Switches between the shimmer placeholder, the error handling and the loaded content
    StateContainer(
        isLoading = state.isLoading,
        isError = state.isError,
        onError = { onError() },
        loadingContent = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .shimmer(shimmer)
            )
        },
        content = {
            TimeOutContent(
                state = state,
                onEvent = viewModel::handleEvent
            )
        }
    )
}

@Composable
fun TimeOutContent(
    state: TimeOutUiState,
    onEvent: (TimeOutEvent) -> Unit
) {
    // Held with remember, not rememberSaveable, so the flag returns to false when the composition
    // is recreated. It drives only the arrow rotation, never the text visibility.
    var expanded by remember { mutableStateOf(false) }
    // Animates between 0 and 180 degrees, so the down arrow points up while expanded is true.
    val rotationState by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = "animateState"
    )
    // The whole screen scrolls as one column, and the confirmation and error blocks below are laid
    // out after the footer inside it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start
    ) {
        // The banner appears only while period selection is hidden; the two never show together.
        if (!state.showPeriodSelection) {
            Image(
                painter = painterResource(id = R.drawable.banner_bg),
                contentDescription = "Banner_bg",
                modifier = Modifier
                    .height(50.dp)
                    .testTag("Timeout_Countdown")
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }
        Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.Start) {
            Text(
                modifier = Modifier
                    .padding(contentPadding)
                    .testTag("Timeout_Status_title"),
                text = stringResource(id = R.string.timeout_status_title) + " " + stringResource(state.statusRes)
            )
            // Independent of showPeriodSelection, so the selected period can show alongside the
            // selection card.
            if (state.showSelectedPeriod) {
                Text(
                    modifier = Modifier
                        .padding(contentPadding)
                        .testTag("Selected_Period_title"),

                    text = stringResource(R.string.timeout_selected_period) + " " + state.selectedPeriod.label
                )
            }
            Column(modifier = Modifier, horizontalAlignment = Alignment.Start) {
                if (state.showPeriodSelection) {
                    // Gets the full state and onEvent, so period choices go to the view model as
                    // events rather than through a return value.
                    TimeoutPeriodCard(
                        bottomPadding = contentPadding,
                        sliderHeight = cardHeight,
                        state = state,
                        onEvent = onEvent
                    )
                }
                Text(
                    modifier = Modifier.padding(contentPadding),
                    text = state.description
                )
                // enabledFeatures takes state.featureTitle and disabledFeatures takes
                // state.featureItems.
                FeatureList(
                    enabledFeatures = state.featureTitle,
                    disabledFeatures = state.featureItems
                )
                Row(
                    modifier = Modifier
                        .padding(contentPadding)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = stringResource(id = R.string.generic_how_does_it_work),
                    )
                    ShadowCard(
                        modifier = Modifier.size(20.dp), 0f, 0f, 0f, 0f, 0f, 0f
                    ) {
                        Icon(
                            modifier = Modifier
                                .clickable {
                                    // The flag flips before the event is sent, so the arrow starts
                                    // rotating without waiting for the view model to update
                                    // isHowDoesItWorkVisible.
                                    expanded = !expanded
                                    onEvent(TimeOutEvent.HowDoesItWork)
                                }
                                .rotate(rotationState)
                                .testTag("How_Does_it_Work_Icon"),
                            imageVector = Icons.Filled.KeyboardArrowDown,
                            contentDescription = "show_how_does_it_work"
                        )
                    }
                }
            }
            // Shown and hidden purely from state. It fades and expands on entry and fades and
            // shrinks on exit.
            AnimatedVisibility(
                visible = state.isHowDoesItWorkVisible,
                modifier = Modifier
                    .testTag("How_Does_It_Work_Visibility"),
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically()
            ) {
                // Uses the Material 2 Text imported as MaterialText; every other text here uses
                // the Material 3 Text.
                MaterialText(
                    modifier = Modifier
                        .padding(contentPadding)
                        .testTag("How_Does_It_Work_TEXT"),
                    text = state.howDoesItWorkText
                )
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(contentPadding)
            )
            Spacer(modifier = Modifier.height(contentPadding))
            // Navigation to the contact page is left to whoever handles the ContactUs event.
            ContactUsFooter(
                modifier = Modifier.fillMaxWidth(),
                onNavigateToContactUs = {
                    onEvent(TimeOutEvent.ContactUs)
                }
            )
        }
        // confirmationTexts is read by index 0 to 3 as title, subtitle, body and action. It must
        // hold at least four entries whenever showConfirmation is true, otherwise indexing throws
        // IndexOutOfBoundsException.
        if (state.showConfirmation) {
            state.confirmationTexts.let {
                LoadingContent(
                    title = it[0],
                    subtitle = it[1],
                    body = it[2],
                    action = it[3],
                    onPrimary = {
                        onEvent(TimeOutEvent.Primary)
                    },
                    onSecondary = {
                        onEvent(TimeOutEvent.Secondary)
                    }
                )
            }

        }
        // Sends the same Primary and Secondary events as the confirmation block, so the event does
        // not say which block was tapped. The view model tells them apart only by its own state.
        // The title is passed as an empty string, and the primary button uses the retry label.
        if (state.showError) {
            ErrorContent(
                message = state.errorMessage,
                title = "",
                onPrimary = { onEvent(TimeOutEvent.Primary) },
                buttonText = stringResource(id = R.string.generic_button_retry),
                onSecondary = { onEvent(TimeOutEvent.Secondary) }
            )
        }
    }
}
