/*
 * Declares a view contract that shows support portal content, toggles a progress indicator and
 * reports a failed initial request.
 */
package app.presentation.views

import viewdata.SupportPortalContentState
import contracts.ViewContract

@ViewContract
interface LoadingView {
    fun showDetails(details: SupportPortalContentState)
    fun showProgress()
    fun hideProgress()
    fun initialRequestError()
}
