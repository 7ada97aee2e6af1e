/*
 * Immutable snapshot of everything the Google Pay screen renders: texts, amount, error, button
 * state and quick amounts.
 */
package app.callbacks2

import kotlin.collections.emptyList

data class GPayState(
    val title: String,
    val currencySymbol: String,
    val allowedPaymentMethods: String,
    val label: String,
    val amount: String,
    val limit: String,
    val error: String?,
    val buttonEnabled: Boolean,
    val quickAmounts: List<QuickAmount>,
) {
    /**
     * Starting state that takes only the configuration fields. Title and amount start empty, error
     * is null and the button is disabled.
     */
    constructor(
        currencySymbol: String = "",
        allowedPaymentMethods: String = "",
        label: String = "",
        limit: String = "",
        quickAmounts: List<QuickAmount> = emptyList(),
    ) : this(
        title = "",
        currencySymbol = currencySymbol,
        allowedPaymentMethods = allowedPaymentMethods,
        label = label,
        amount = "",
        limit = limit,
        error = null,
        buttonEnabled = false,
        quickAmounts = quickAmounts,
    )
}
