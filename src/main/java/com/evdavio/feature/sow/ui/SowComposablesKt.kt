/*
 * Renders the sow screen in Compose from the view model's state flow, drawing an error view with
 * retry, a progress spinner or a content section depending on the body type. A content section
 * shows an optional stepper, then either a question form or an editable list of additional items,
 * followed by a secondary button, text, a notice and a submit button. Every user action travels
 * upward as a SowEvent through one onEvent lambda that ends in the view model. Item-level
 * AdditionalItemEvents are wrapped with their list index on the way up. Apart from the scroll
 * position, no state is kept here; every value is read from the model on each recomposition.
 */
@file:JvmName("SowComposablesKt")

package com.evdavio.feature.sow.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import buttons.BvButton
import com.evdavio.feature.sow.R
import com.evdavio.feature.sow.ui.SowBody.SowContent
import com.evdavio.feature.sow.ui.SowBody.SowLoading
import com.evdavio.feature.sow.ui.SowBody.SowText
import designsystem.BvCard
import designsystem.BvErrorView
import designsystem.BvNotice
import designsystem.BvSubmitButton
import designsystem.BvToggleButton
import formfields.BvDropdown
import formfields.BvText
import formfields.BvTextField
import formfields.BvTitle
import stepper.BvStepper
import theme.LocalAppColors
import toolbar.BvTopBar

/**
 * Edits one additional item: an info field across the full width, then an amount field and a
 * dropdown side by side. Focus events and ChoiceSelected carry the item itself, but InfoChanged
 * and AmountChanged carry only the new text. The caller must therefore attach the item's position,
 * as additionalItemsList does.
 */
@Composable
internal fun sowItemEditor(item: AdditionalItems.AdditionalItem, onEvent: (AdditionalItemEvent) -> Unit) {
    BvCard(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        Column(modifier = Modifier.padding(16.dp)) {
            BvTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusGained { onEvent(AdditionalItemEvent.InfoFocused(item)) },
                value = item.info.value,
                label = item.info.label,
                error = item.info.error,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next
                ),
                onValueChange = { onEvent(AdditionalItemEvent.InfoChanged(it)) }
            )
            Spacer(modifier = Modifier.padding(8.dp))
            Row {
                // The 0.6 and 0.4 weights split the row's width. On a 300dp row the amount box
                // gets 180dp and the dropdown box 120dp, and the 4dp paddings sit inside those
                // boxes.
                Box(modifier = Modifier.weight(0.6f).height(IntrinsicSize.Min)) {
                    BvTextField(
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .onFocusGained { onEvent(AdditionalItemEvent.AmountFocused(item)) },
                        value = item.amount.value,
                        label = item.amount.label,
                        error = item.amount.error,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next
                        ),
                        onValueChange = { onEvent(AdditionalItemEvent.AmountChanged(it)) }
                    )
                }
                Box(modifier = Modifier.weight(0.4f).height(IntrinsicSize.Min)) {
                    // The arguments are positional, so their order must match BvDropdown's
                    // parameter order. Picking an option emits ChoiceSelected with the item, and
                    // opening or closing the list emits ChoicesExpanded.
                    BvDropdown(
                        item.choices.options,
                        item.choices.selected,
                        Modifier.padding(start = 4.dp),
                        item.choices.label,
                        null,
                        { onEvent(AdditionalItemEvent.ChoiceSelected(item, it)) },
                        { onEvent(AdditionalItemEvent.ChoicesExpanded(it)) }
                    )
                }
            }
        }
    }
}

/**
 * Lists the additional items, each under an optional header with a remove icon, followed by one
 * add button. The limits come from the item count compared against maxItems.
 */
@Composable
internal fun additionalItemsList(
    additionalItems: AdditionalItems,
    onEvent: (SowEvent) -> Unit
) {
    val items = additionalItems.items
    // With maxItems 3, two items give true and three give false; the result is passed to
    // AddItemButton.
    val canAdd = items.size < additionalItems.maxItems
    // With a single item this is false, so neither the header label nor the remove icon is drawn,
    // and the last item cannot be removed from this list.
    val canRemove = additionalItems.items.size > 1
    Column {
        BvTitle(text = additionalItems.title, modifier = Modifier.padding(8.dp))
        items.forEachIndexed { index, item ->
            if (canRemove) {
                Row(
                    modifier = Modifier.padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    BvText(
                        text = additionalItems.label,
                        modifier = Modifier.weight(1f)
                    )
                    // Remove carries the index from the current composition, so the model must
                    // apply it to the same list it last emitted.
                    Image(
                        painter = painterResource(R.drawable.ic_remove_item),
                        contentDescription = stringResource(R.string.sow_remove_additional_item),
                        modifier = Modifier
                            .size(16.dp)
                            .clickable { onEvent(SowEvent.Remove(index)) }
                            .testTag("SowScreenTestTags Remove Additional Button")
                    )
                }
            }
            // Wraps each item event with its index. For example, a change in the second item
            // arrives as AdditionalItemChanged(1, event).
            sowItemEditor(item) { onEvent(SowEvent.AdditionalItemChanged(index, it)) }
        }
        // The add button text doubles as its content description
        AddItemButton(
            additionalItems.addText,
            additionalItems.addText,
            Modifier.align(Alignment.End),
            canAdd,
            painterResource(2131231853)
        ) { onEvent(SowEvent.Add) }
    }
}

/**
 * Lays out one step of the flow inside a scrolling column. Stepper taps emit StepSelected, and the
 * bottom button always emits Next whichever kind is shown.
 */
@Composable
internal fun sowSection(section: SowContent, onEvent: (SowEvent) -> Unit) {
    Column(
        modifier = Modifier
            .padding(8.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // The card is drawn even when hasAdditional is false, in which case it has no stepper
        // inside it.
        BvCard(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
            if (section.hasAdditional) {
                BvStepper(
                    section.stepCount,
                    section.kind.position,
                    Modifier.padding(8.dp),
                    section.stepTitles
                ) { onEvent(SowEvent.StepSelected(it)) }
            }
        }
        // Branches on the kind's ordinal. Ordinal 0 shows the questions, and ordinal 1 shows the
        // item list only when hasAdditional is true and additionalItems is non-null. Any other
        // ordinal throws during composition, so adding a kind requires a new branch here.
        when (section.kind.ordinal) {
            0 -> {
                questionOptions(section.questions, onEvent)
            }
            1 -> {
                if (section.hasAdditional) {
                    section.additionalItems?.let {
                        additionalItemsList(it, onEvent)
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The secondary button is drawn only when showSecondaryButton is set, and tapping it
            // emits SecondaryAction.
            if (section.showSecondaryButton) {
                BvButton(
                    onClick = { onEvent(SowEvent.SecondaryAction) },
                    text = section.secondaryButtonText,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
            // An empty string draws nothing, so no blank gap is added above the notice.
            if (section.text.isNotEmpty()) {
                BvText(text = section.text, modifier = Modifier.padding(top = 16.dp))
            }
        }
        // The middle argument is passed as null positionally; the notice always shows
        // section.info.
        BvNotice(Modifier.padding(top = 8.dp), null, section.info)
        BvSubmitButton(
            Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
        ) { onEvent(SowEvent.Next) }
    }
}

/**
 * Draws the question's text fields, then either a yes/no note or a submit button, never both.
 * Focus and edits are reported by option index.
 */
@Composable
internal fun questionOptions(question: QuestionDetails, onEvent: (SowEvent) -> Unit) {
    Column {
        BvTitle(text = question.title, modifier = Modifier.padding(8.dp))
        BvCard(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
            Column(modifier = Modifier.padding(8.dp)) {
                // With three options, indices 0 and 1 get Next and index 2 gets Done. With no
                // options, no fields are drawn.
                question.options.forEachIndexed { index, option ->
                    // The last field closes the keyboard, the others move to the next one
                    val imeAction = if (index == question.options.size - 1) ImeAction.Done else ImeAction.Next
                    // Focus sends Option with the index and the option as it was at composition,
                    // while typing sends OptionChanged with the new text.
                    BvTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp)
                            .onFocusGained { onEvent(SowEvent.Option(index, option)) },
                        value = option.value,
                        label = option.label,
                        error = option.error,
                        keyboardOptions = KeyboardOptions(imeAction = imeAction),
                        onValueChange = { onEvent(SowEvent.OptionChanged(index, it)) }
                    )
                }
                // hasNote decides between the note's toggles and the submit button.
                if (question.hasNote) {
                    val note = question.note
                    BvText(
                        text = note.question,
                        modifier = Modifier
                            .padding(horizontal = 8.dp, vertical = 16.dp)
                            .align(Alignment.CenterHorizontally)
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // Each toggle shows as selected only when answer equals its own value. If
                        // answer is neither true nor false, both stay unselected.
                        BvToggleButton(
                            onClick = { onEvent(SowEvent.Toggle(true)) },
                            text = note.yesText,
                            modifier = Modifier.padding(horizontal = 8.dp),
                            selected = note.answer == true
                        )
                        BvToggleButton(
                            onClick = { onEvent(SowEvent.Toggle(false)) },
                            text = note.noText,
                            modifier = Modifier.padding(horizontal = 8.dp),
                            selected = note.answer == false
                        )
                    }
                    // The error line is drawn only when the note has an error, and it uses the
                    // theme's error color.
                    note.error?.let {
                        BvText(
                            text = it,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(bottom = 8.dp),
                            color = LocalAppColors.current.error
                        )
                    }
                } else {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The button stays disabled until the model sets canSubmit, and tapping it
                        // emits Submit.
                        BvButton(
                            onClick = { onEvent(SowEvent.Submit) },
                            text = question.submitText,
                            enabled = question.canSubmit
                        )
                    }
                }
            }
        }
    }
}

/**
 * Top-level screen that connects the view model's state and callbacks to the composables above.
 */
@Composable
fun SowScreen(fragment: SowViewModel) {
    // collectAsState recomposes this screen on every new state, so state.value always reflects the
    // latest emission.
    val state = fragment.state.collectAsState()
    Column(
        modifier = Modifier
            .background(LocalAppColors.current.background)
            .fillMaxSize()
    ) {
        // The title follows the current state, and back presses go straight to the view model's
        // onBack.
        BvTopBar(
            title = state.value.title,
            onBackClick = { fragment.onBack() }
        )
        // Content is anchored top-start so the section can scroll from the top, while the error
        // view and spinner are centered in the remaining space.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = if (state.value.body is SowContent) Alignment.TopStart else Alignment.Center
        ) {
            // The body's runtime type picks the view: SowText becomes an error view with retry,
            // SowContent a section, and SowLoading a spinner.
            when (val body = state.value.body) {
                is SowText -> BvErrorView(
                    message = body.text,
                    onRetry = { fragment.onRetry() }
                )
                is SowContent -> {
                    // Forwards every section event, already wrapped with indices where needed, to
                    // the view model's onEvent.
                    sowSection(body) { fragment.onEvent(it) }
                }
                is SowLoading -> {
                    CircularProgressIndicator(color = colorResource(2131107015))
                }
            }
        }
    }
}
