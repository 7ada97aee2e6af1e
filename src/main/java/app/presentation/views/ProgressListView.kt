/*
 * Declares a screen showing progress items with a summary, a loading indicator and an
 * initial-request failure.
 */
package app.presentation.views

import keyparameters.KeyParameters
import viewdata.ProgressItems

interface ProgressListView {
    fun showItems(items: ProgressItems)
    fun showSummary(summary: KeyParameters)
    fun showProgress()
    fun hideProgress()
    fun initialRequestError()
}
