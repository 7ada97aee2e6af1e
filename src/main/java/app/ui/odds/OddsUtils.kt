/*
 * Helpers for appending typed ValueItems to a list and for sizing and shortening text.
 */
package app.ui.odds

import items.ValueItem

import types.ValueType

import java.util.ArrayList

fun ArrayList<ValueItem>.addStringItem(v: String, groupPositions: List<Int>) {
    add(ValueItem(ValueType.STRING, v, groupPositions))
}

fun ArrayList<ValueItem>.addFloatItem(v: Float, groupPositions: List<Int>) {
    add(
        ValueItem(
            ValueType.FLOAT,
            v,
            groupPositions
        )
    )
}

/**
 * The size steps down from 60 for indexes 0 to 18 to 38 for 29 and above. Negative indexes also
 * fall to the else branch and get 38.
 */
fun textSizeForIndex(index: Int): Float {
    return when (index) {
        in 0..18 -> 60f
        19 -> 59f
        20 -> 58f
        21 -> 56f
        22 -> 53f
        23 -> 50f
        24 -> 48f
        25 -> 45f
        26 -> 44f
        27 -> 42f
        28 -> 40f
        else -> 38f
    }
}

/**
 * Strings over 31 characters keep their first 30 plus "...", so 40 characters become 33. A
 * 31-character string is unchanged.
 */
fun String.ellipsize() = if (length > 31) this.substring(0 until 30) + "..." else this
