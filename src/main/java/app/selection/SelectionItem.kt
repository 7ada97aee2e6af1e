package app.selection

import com.evdavio.feature.velderio.domain.models.pelladex.SelectionDomainModel

/**
 * One option of a bet-builder selection list: the selection it stands for, whether it is the chosen
 * one, and what a tap on it does. The presenters key these by leg index and redraw from them.
 */
data class SelectionItem(
    val position: Int,
    val selection: SelectionDomainModel,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val isLoading: Boolean,
    val label: String?,
    val onClick: (Any?) -> Any?,
)
