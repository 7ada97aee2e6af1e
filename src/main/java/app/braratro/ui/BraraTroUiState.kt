/*
 * Screen data holding a title, a date timestamp and outcomes, identified by key.
 */
package app.braratro.ui

import app.betting.Outcome

internal data class BraraTroUiState(
    override val key: Long,
    val title: String,
    val date: Long,
    val outcomes: ArrayList<Outcome>
) : Keyed
