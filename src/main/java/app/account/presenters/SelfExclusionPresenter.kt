/*
 * Drives the self-exclusion screen. setData(ActionView) must attach the view first. Page data
 * later arrives through setData(SelfExclusionPageData), which decides whether causes apply.
 * Spinner picks update selectedPeriod, and every change re-evaluates whether the submit button is
 * enabled. applySelfExclusion posts the request. Its success path goes through ActionHandler case
 * 0, which logs out, and its error path goes to errorOnApplyingPeriod. onExclusionSubmitted ends
 * the flow and clears the account and local storage. All view calls go through the nullable view,
 * so they are skipped while no view is attached.
 */
package app.account.presenters

import com.evdavio.apiclient.data.models.account.SelfExclusionCauseModel
import com.evdavio.apiclient.data.models.account.SelfExclusionTimePeriodModel
import com.evdavio.apiclient.data.models.account.byKeyCode
import com.evdavio.core.accountmanager.AccountManagerProxy

import analytics.AnalyticsTracker
import common.PageLoaded
import common.ResourceManager
import common.SubmitFinished
import app.config.ResourceFlags
import dialog.SuccessDialogModel
import logging.AppLogger
import coroutine.ScopedPresenter
import navigation.Navigator
import pagedata.SelfExclusionPageData
import routes.Route
import selfexclusion.GetCardSelfExclusion
import selfexclusion.PostAccountClosure
import selfexclusion.PostSelfExclusion
import selfexclusion.SelfExclusionRequest
import selfexclusion.ValidatePassword
import app.logout.UserData
import storage.BalanceSource
import storage.SessionSource
import app.presentation.views.ActionView
import usecase.UseCaseCallback

import javax.inject.Inject

class SelfExclusionPresenter @Inject constructor(val getCardSelfExclusion: GetCardSelfExclusion,
                                                 val postSelfExclusion: PostSelfExclusion,
                                                 val postAccountClosure: PostAccountClosure,
                                                 val validatePassword: ValidatePassword,
                                                 val resourceManager: ResourceManager,
                                                 val postLogout: UserData,
                                                 val trackData: AnalyticsTracker,
                                                 val accountManager: AccountManagerProxy,
                                                 val secureLocalStorage: SessionSource,
                                                 val localStorage: BalanceSource,
                                                 val sgConfiguration: ResourceFlags,
                                                 val navigator: Navigator) : ScopedPresenter<ActionView>(){
    /**
     * Exposed as a plain JVM field. The handler classes read it directly to update the screen.
     */
    @JvmField
    var view: ActionView? = null

    /** The logout use case: [postLogout]. */
    val logoutUseCase: UserData get() = postLogout
    /**
     * Renamed on the JVM so that the generated setter does not clash with the
     * setData(SelfExclusionPageData) function, which has the same signature.
     */
    @set:JvmName("setPageData")
    var data : SelfExclusionPageData? = null
    var selectedPeriod: SelfExclusionTimePeriodModel? = null
    var selectedCause: SelfExclusionCauseModel? = null
    var selectedOptionKey: String? = null
    var hasCauses = false
    var dataLoaded = false


    fun setData(data: SelfExclusionPageData) {
        this.data = data
        // hasCauses must be set before updateSubmitEnabled runs inside the view block, because it
        // decides whether a cause is required.
        hasCauses = !data.content.model.causes.isEmpty()
        view?.run {
            showSection(data)
            setCausesVisible(hasCauses)
            updateSubmitEnabled()
            setState(PageLoaded)
        }
    }

    fun onExclusionSubmitted(success: Boolean) {

        // When success is false, the selected option is cleared and a dialog is shown. The dialog
        // is shown only if translations are loaded, and it uses the link and logo of the first
        // support card flagged default, or null values when there is none.
        if(success) {
            view?.setState(SubmitFinished)
            val closeProgress = Route.CloseProgress()
            navigator.navigate(closeProgress)
        }else{
            selectedOptionKey = null
            val currentView = view
            currentView?.run {
                setState(SubmitFinished)
                val translations = data?.translations
                translations?.let {
                    val card = data?.supportCards?.firstOrNull { card -> card.`default`}
                    showSuccessDialog(
                        SuccessDialogModel(
                            translations.byKeyCode("success_submit_modal.request_was_successful"),
                            translations.byKeyCode("success_submit_modal.visit"),
                            card?.link,
                            card?.logo)
                    )
                }
            }
        }

        // Runs after either branch: the account, the analytics state and both local stores are
        // cleared whatever the outcome.
        accountManager.clearAccount()
        trackData.reset()
        secureLocalStorage.clear()
        localStorage.clear()
    }


    fun applySelfExclusion(cause: String, period: String) {

        // The error side is a function reference to errorOnApplyingPeriod, so failures reset the
        // view's submit state.
        postSelfExclusion.execute(UseCaseCallback(ActionHandler(this, 0), ::errorOnApplyingPeriod), SelfExclusionRequest(cause, period) )
    }

    /**
     * Logs the failure, then ends the submit state and hides the confirmation, leaving the user on
     * the form.
     */
    internal fun errorOnApplyingPeriod(exception: Exception) {
        AppLogger.e(exception)
        view?.run {
            setState(SubmitFinished)
            hideConfirmation()
        }
    }

    fun onPeriodSelected(postionInAdapter: Int) {
        // Without loaded page data the selection is ignored entirely.
        data?.let {data ->
            //The first spinner entry holds no period
            val isCaseName = postionInAdapter==0
            // Positions are shifted by one, so position 3 selects timeperiods[2]. A position
            // beyond the list throws IndexOutOfBoundsException.
            selectedPeriod = if(!isCaseName) {
                data.content.model.timeperiods[postionInAdapter - 1]
            } else
                null

            val period = selectedPeriod
            // The "self_exclude_for" label replaces %{value} with the period description. It is
            // used only when a period is chosen and there are more than two options; otherwise the
            // "button" translation is shown.
            val translation = if (!isCaseName && data.content.options.size > 2 && period != null)
                this.data?.translations?.byKeyCode("self_exclude_for")?.replace("%{value}", period.description)
            else
                data.translations.byKeyCode("button")

            updateSubmitEnabled()
            view?.showButton(translation)
        }
    }

    fun updateSubmitEnabled() {
        val enabled = when {
            // Elvis binds tighter than &&, so a missing list counts as false. The button is
            // enabled only when the selected period is in timeperiods and, if causes exist, the
            // selected cause is in causes. A null selectedPeriod therefore keeps it disabled.
            dataLoaded || sgConfiguration.enabled -> data?.content?.model?.timeperiods?.contains(selectedPeriod) ?: false && (!hasCauses || (data?.content?.model?.causes?.contains(selectedCause) ?: false))
            else -> false
        }
        view?.setButtonEnabled(enabled)
    }

    fun setData(data: ActionView) {
        this.view = data
        if(sgConfiguration.enabled){
            // With the flag on, back navigation is triggered as soon as the view attaches.
            view?.onBackPressed()
        }
    }
}
