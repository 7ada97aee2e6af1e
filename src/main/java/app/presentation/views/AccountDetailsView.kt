/*
 * Declares what an account details screen must render: title, editability, notices, primary and
 * secondary key parameters, named events with parameter maps, errors, a reality-check warning, and
 * empty or failed-load states.
 */
package app.presentation.views

import keyparameters.KeyParameters
import viewdata.RealityCheckData

interface AccountDetailsView {

    fun showTitle(title: String)

    fun setEditable(editable: Boolean)

    fun showNotice(notice: String)

    fun showSecondaryDetails(details: KeyParameters)

    fun showPrimaryDetails(details: KeyParameters)

    fun showEvent(name: String, params: Map<*, *>)

    fun showError(error: String?)

    fun showWarning(warning: RealityCheckData)

    fun showEmptyState()

    fun initialRequestError()
}
