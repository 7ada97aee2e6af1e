package com.evdavio.bottombar.data.model

import com.fasterxml.jackson.annotation.JsonIgnore

/**
 * One item of the bottom bar, as the server lists it: the main screen's [section] (a [Section]'s name, or another
 * page of the main screen such as [MY_BETS]) and its [label]; the bar adds the open bets [count] to the my-bets
 * item and marks the item of the section shown as [selected].
 */
data class BottomBarItem(
    val section: String = "",
    val label: String = "",
    @JsonIgnore val count: Int? = null,
    @JsonIgnore val selected: Boolean = false,
) {
    companion object {
        /** The page of the customer's bets, whose item shows how many of them are open. */
        const val MY_BETS = "MY_BETS"
    }
}
