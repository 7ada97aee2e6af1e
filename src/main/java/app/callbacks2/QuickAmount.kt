/*
 * Pairs an amount string with its label, which is the amount with a plus sign in front.
 */
package app.callbacks2

data class QuickAmount private constructor(
    val value: String,
    val text: String
) {
    constructor(value: String) : this(value, "+${value}")
}
