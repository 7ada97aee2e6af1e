/*
 * Declares a screen that lists occupation options, gates its submit control and shows messages.
 * Progress is shown and hidden per ProgressType, and failures of the initial load and of submit
 * are reported separately.
 */
package app.presentation.views

import com.evdavio.feature.account.ui.presentation.views.fragments.occupation.ProgressType
import occupationoptions.OccupationOption

interface OccupationView {
    fun showOptions(options: OccupationOption)
    fun setSubmitEnabled(enabled: Boolean)
    fun showMessage(title: String, message: String)

    fun showProgress(progressType: ProgressType)
    fun hideProgress(progressType: ProgressType)
    fun initialRequestError()
    fun submitError()
}
