/*
 * Keeps the source-of-wealth screen's state in a StateFlow, together with a separate closed flag
 * and the validation model from the last successful load. Loading starts in init: the body shows a
 * spinner, then the server's form is built by SowFormUseCase. Edit events replace the body with
 * copies of the current SowContent. Next, Submit and StepSelected go through next, which runs the
 * step's checks in a coroutine. The result is then shown with its errors, moved to the
 * extra-incomes step or submitted, and a successful submit sets closed.
 */
package com.evdavio.feature.sow.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiresult.ApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sow.validation.SowValidationModel
import sowdomain.LoadSowUseCase
import sowdomain.SubmitSowUseCase

/**
 * The source-of-wealth screen: loads the form, keeps the customer's answers, checks each step
 * before leaving it and sends the answers. [closed] turns true once the screen is done: the answers
 * were taken, or the customer left.
 */
class SowViewModel(
    private val loadSow: LoadSowUseCase,
    private val submitSow: SubmitSowUseCase,
    private val form: SowFormUseCase,
) : ViewModel() {

    /**
     * Starts on SowLoading, the SowScreenState default, until load replaces it.
     */
    private val _state = MutableStateFlow(SowScreenState())
    val state: StateFlow<SowScreenState> = _state.asStateFlow()

    /**
     * Set true by a back press on the main step, by Close and by a successful submit. Dismiss
     * writes its own flag, so it can also set this back to false.
     */
    private val _closed = MutableStateFlow(false)
    val closed: StateFlow<Boolean> = _closed.asStateFlow()

    /**
     * Null until a load succeeds, and next returns without checking while it is null.
     */
    private var validation: SowValidationModel? = null

    /** The form's inputs now: the extra incomes shown and the checks' error words. */
    val params: SowParams
        get() = SowParams((_state.value.body as? SowBody.SowContent)?.additionalItems?.items.orEmpty(), ErrorMessageMapper(validation))

    init {
        load()
    }

    /**
     * Reloads from scratch: the body returns to the spinner, and a success replaces the whole
     * state, title included.
     */
    fun onRetry() = load()

    /** Back from the extra incomes goes to the main step; from the main step it leaves. */
    fun onBack() {
        val content = _state.value.body as? SowBody.SowContent
        // On the extra-incomes step the form stays and only kind goes back to MAIN. On the main
        // step, or while loading or showing a message, the screen closes.
        if (content?.kind == SowPageUiState.ADDITIONAL) setContent(content.copy(kind = SowPageUiState.MAIN))
        else _closed.value = true
    }

    fun onEvent(event: SowEvent) {
        when (event) {
            // The events handled in this first when need no form, so they also work while the
            // screen is loading or showing a message.
            SowEvent.BackPressed -> return onBack()
            is SowEvent.Dismiss -> {
                _closed.value = event.closed
                return
            }
            SowEvent.Close -> {
                _closed.value = true
                return
            }
            else -> Unit
        }
        // All other events edit the form, so they are dropped when the body is not a SowContent.
        val content = _state.value.body as? SowBody.SowContent ?: return
        val questions = content.questions
        when (event) {
            is SowEvent.Option -> updateOption(content, event.index) { it.copy(error = null) }
            is SowEvent.OptionChanged -> updateOption(content, event.index) { it.copy(value = event.value, error = null) }
            is SowEvent.Toggle -> {
                val yes = event.value
                // Answering yes enables the second step only when the server sent an extra-incomes
                // section. With none, a yes still submits straight from the main step.
                setContent(content.copy(hasAdditional = yes && content.additionalItems != null,
                    questions = questions.copy(note = questions.note.copy(answer = yes, error = null))))
            }
            // Forces the main step, so its checks run even if the extra-incomes step is shown.
            SowEvent.Submit -> next(content.copy(kind = SowPageUiState.MAIN))
            SowEvent.Next -> next(content)
            is SowEvent.StepSelected -> when (SowPageUiState.from(event.position)) {
                SowPageUiState.MAIN -> setContent(content.copy(kind = SowPageUiState.MAIN))
                // Moving forward goes through next, so the main step must pass its checks first.
                // On ADDITIONAL this does nothing.
                SowPageUiState.ADDITIONAL -> if (content.kind == SowPageUiState.MAIN) next(content)
            }
            SowEvent.SecondaryAction -> setContent(content.copy(kind = SowPageUiState.MAIN))
            // At most maxItems items: with maxItems 3 and 3 items the list is returned unchanged.
            SowEvent.Add -> updateItems(content) { items ->
                if (items.size < content.additionalItems!!.maxItems) {
                    // The list always holds at least one item, because content starts one when
                    // none are given and Remove never takes the last. So last always has an item.
                    val last = items.last()
                    // The new item keeps the last item's labels and period options, with blank
                    // values and no errors, and starts on the first period.
                    items + last.copy(info = last.info.copy(value = "", error = null), amount = last.amount.copy(value = "", error = null),
                        choices = last.choices.copy(selected = last.choices.options.firstOrNull()))
                } else items
            }
            is SowEvent.Remove -> updateItems(content) { items ->
                if (items.size > 1) items.filterIndexed { index, _ -> index != event.index } else items
            }
            is SowEvent.AdditionalItemChanged -> updateItems(content) { items ->
                items.mapIndexed { index, item -> if (index == event.index) item.apply(event.event) else item }
            }
            else -> Unit
        }
    }

    /**
     * Typing in or focusing a field clears that field's error. A choice leaves the errors as they
     * are, and expanding the choices changes nothing.
     */
    private fun AdditionalItems.AdditionalItem.apply(event: AdditionalItemEvent) = when (event) {
        is AdditionalItemEvent.InfoFocused -> copy(info = info.copy(error = null))
        is AdditionalItemEvent.InfoChanged -> copy(info = info.copy(value = event.value, error = null))
        is AdditionalItemEvent.AmountFocused -> copy(amount = amount.copy(error = null))
        is AdditionalItemEvent.AmountChanged -> copy(amount = amount.copy(value = event.value, error = null))
        is AdditionalItemEvent.ChoiceSelected -> copy(choices = choices.copy(selected = event.choice))
        is AdditionalItemEvent.ChoicesExpanded -> this
    }

    /**
     * Checks the step shown. A valid main step goes on to the extra incomes when the customer has
     * some, and is sent otherwise; valid extra incomes are sent.
     */
    private fun next(content: SowBody.SowContent) {
        val model = validation ?: return
        // The checks work on the content passed in, and what they produce replaces the whole body.
        viewModelScope.launch {
            if (content.kind == SowPageUiState.MAIN) {
                val checked = form.checkMain(content, model)
                when {
                    // Errors are shown first. A valid main step goes to the second step when
                    // hasAdditional is set, and is submitted otherwise.
                    !checked.mainValid -> setContent(checked)
                    checked.hasAdditional -> setContent(checked.copy(kind = SowPageUiState.ADDITIONAL))
                    else -> submit(checked)
                }
            } else {
                val checked = form.checkAdditional(content, model)
                // Valid extra incomes are submitted; otherwise the errors are shown and the step
                // stays.
                if (checked.additionalValid) submit(checked) else setContent(checked)
            }
        }
    }

    private suspend fun submit(content: SowBody.SowContent) {
        // A failure keeps the current step and puts the server's message in text, replacing the
        // verification line, or leaves text blank when there is no message.
        when (val result = submitSow(form.answers(content))) {
            is ApiResult.Success -> _closed.value = true
            is ApiResult.Failure -> setContent(content.copy(text = result.error.message.orEmpty()))
        }
    }

    private fun load() {
        // The spinner is set before the coroutine starts, so it shows at once.
        _state.update { it.copy(body = SowBody.SowLoading) }
        viewModelScope.launch {
            when (val result = loadSow()) {
                is ApiResult.Success -> {
                    val (title, content, model) = form.content(result.value)
                    // Stored before the content is shown, so a Next on the new form already finds
                    // a model.
                    validation = model
                    _state.value = SowScreenState(title, content)
                }
                is ApiResult.Failure -> _state.update { it.copy(body = SowBody.SowText(result.error.message.orEmpty())) }
            }
        }
    }

    /**
     * Only the body changes; the top bar's title is kept.
     */
    private fun setContent(content: SowBody.SowContent) = _state.update { it.copy(body = content) }

    /** Shows what [update] makes of [content] (an edit made outside the screen's events). */
    fun updateContent(content: SowBody.SowContent, update: (SowBody.SowContent) -> Any?) = setContent(update(content) as SowBody.SowContent)

    /**
     * An index outside the list changes no option, but the content is still set again.
     */
    private fun updateOption(content: SowBody.SowContent, index: Int, change: (SowField) -> SowField) =
        setContent(content.copy(questions = content.questions.copy(
            options = content.questions.options.mapIndexed { i, option -> if (i == index) change(option) else option })))

    private fun updateItems(content: SowBody.SowContent, change: (List<AdditionalItems.AdditionalItem>) -> List<AdditionalItems.AdditionalItem>) {
        // Does nothing when the server sent no extra-incomes section.
        val items = content.additionalItems ?: return
        setContent(content.copy(additionalItems = items.copy(items = change(items.items))))
    }

    /** The reducer that a pick on the form's items goes through (LimitsRowsMapper kind 1). */
    val stateReducer = SowStateReducer()
}
