package com.evdavio.feature.betbuilderoutcomelegs.ui.adapters

/**
 * One row of an outcome's legs list: its position, the text it shows and the kind of row it is.
 */
interface OutcomeLegItem {
    val index: Int
    val displayText: String
    val itemType: Type

    /** The kinds of leg row; no caller names one yet. */
    enum class Type
}
