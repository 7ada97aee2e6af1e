package com.evdavio.feature.sow.ui

/** What the customer does on the source-of-wealth screen. */
sealed class SowEvent {
    /** A main question's input gained focus. */
    data class Option(val index: Int, val option: SowField) : SowEvent()
    data class OptionChanged(val index: Int, val value: String) : SowEvent()
    /** The yes/no question's answer. */
    data class Toggle(val value: Boolean) : SowEvent()
    /** The main step's own submit, shown when there is no yes/no question. */
    data object Submit : SowEvent()
    /** The submit button under every step. */
    data object Next : SowEvent()
    data class StepSelected(val position: Int) : SowEvent()
    /** The step pager settled on the step at [position]. */
    data class PageSelected(val position: Int) : SowEvent()
    /** A pick on the extra income at [position]: [selection] is the choice picked. */
    data class ItemSelected(val position: Int, val selection: String? = null) : SowEvent()
    data object SecondaryAction : SowEvent()
    data object Add : SowEvent()
    data class Remove(val index: Int) : SowEvent()
    data class AdditionalItemChanged(val index: Int, val event: AdditionalItemEvent) : SowEvent()
    data object BackPressed : SowEvent()
    data class Dismiss(val closed: Boolean) : SowEvent()
    /** The screen's close button: leave the form. */
    data object Close : SowEvent()
    /** A typed value that names no question (StringEventAdapter's other kind); the view model takes none yet. */
    data class InputChanged(val value: String) : SowEvent()
    /** A message about the form (an extra income's info text); the view model takes none yet. */
    data class SowMessage(val message: String) : SowEvent()
}

/** What the customer does on one extra income. */
sealed class AdditionalItemEvent {
    data class InfoFocused(val item: AdditionalItems.AdditionalItem) : AdditionalItemEvent()
    data class InfoChanged(val value: String) : AdditionalItemEvent()
    data class AmountFocused(val item: AdditionalItems.AdditionalItem) : AdditionalItemEvent()
    data class AmountChanged(val value: String) : AdditionalItemEvent()
    data class ChoiceSelected(val item: AdditionalItems.AdditionalItem, val choice: String) : AdditionalItemEvent()
    data class ChoicesExpanded(val expanded: Boolean) : AdditionalItemEvent()
}
