/*
 * Maps an action number to one of eleven click handlers, eleven counting the ArticleFragment
 * fallback for any number outside 0–10. target is cast per case, so the wrong type for an action
 * throws only on click. Some handlers post an event on a bus, some call a method on the target,
 * and some pass the target and the clicked view to a function on its class. The questionnaire case
 * also starts a submit use case directly through the presenter.
 */
package app.ui.actions

import android.view.View

import com.evdavio.feature.account.ui.presentation.views.fragments.LotteryFragment
import com.evdavio.feature.account.ui.presentation.views.fragments.occupation.KYCOccupationSalaryFragment
import com.evdavio.feature.account.ui.presentation.views.fragments.occupation.Spinner
import com.evdavio.feature.auth.ui.views.fragments.twofa.TotpOptinFragment
import com.evdavio.feature.inplayeventinfo.ui.views.fragments.pages.comments.BaseCommentsFragment
import com.evdavio.feature.obrevo.ui.views.fragments.AllowanceQuestionnaireFragment
import com.evdavio.feature.velderio.ui.views.dialogs.inplay.MarketTypesListDialogFragment
import com.evdavio.feature.velderio.ui.views.fragments.calrinex.CalrinexFiltersFragment
import com.evdavio.feature.velderio.ui.views.recyclerview.holders.inplay.overview.MarketOutcomesViewHolder
import com.ixrerex.defaultui.view.FaceHelpFragment

import io.intercom.android.sdk.helpcenter.articles.ArticleFragment

import authevents.TrackingEvent
import authtypes.ConsentType
import calrinex.ApplyFiltersEvent
import calrinex.ClickEvent
import betfinderviews.FormComposable
import commentevents.CommentsRequest
import app.ui.selector.SelectorItem
import app.ui.selector.SelectorViewHolder
import usecases.LuckyDipBetContext

class SwitchingClickListener(
  val target: Any,
  val action: Int,
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (action) {
      0 -> (target as MarketTypesListDialogFragment).dismiss()
      1 -> {
        val holder = target as SelectorViewHolder
        val item = holder.item as SelectorItem
        // Clicks on items that are not highlighted are ignored. onSelect receives the holder's
        // adapterPosition at the moment of the click.
        if (item.isHighlighted) {
          item.onSelect.invoke(holder.adapterPosition)
        }
      }
      2 -> {
        target as CalrinexFiltersFragment
        // Nothing is posted while presenter is null. filters and label are read from the presenter
        // at click time.
        target.presenter?.let { it.bus.post(ApplyFiltersEvent(it.filters, it.label)) }
      }
      3 -> (target as FormComposable).bus.post(ClickEvent())
      4 -> (target as TotpOptinFragment).presenter.bus.post(TrackingEvent(ConsentType.OPTIN_TOTP_SCAN))
      5 -> (target as MarketOutcomesViewHolder).onHeaderClick()
      6 -> {
        val presenter = (target as AllowanceQuestionnaireFragment).presenter
        // Submit is disabled and the progress spinner is shown before the use case starts.
        presenter.view?.setSubmitEnabled(false)
        presenter.view?.showProgress(Spinner)
        // SubmitObserver is created as an inner-class instance of this presenter, so it can act on
        // that presenter when the use case reports back.
        val observer = presenter.SubmitObserver()
        // The params hold the values of every answer the presenter has collected so far.
        val params = LuckyDipBetContext.Params(presenter.answers.values)
        presenter.submitUseCase.execute(observer, params)
      }
      7 -> (target as BaseCommentsFragment).presenter.bus.post(CommentsRequest())
      // The fragment and the clicked view are passed to the function on LotteryFragment's class.
      // The next case does the same for KYCOccupationSalaryFragment.
      8 -> LotteryFragment.onButtonClick(target as LotteryFragment, view)
      9 -> KYCOccupationSalaryFragment.onButtonClick(target as KYCOccupationSalaryFragment, view)
      10 -> FaceHelpFragment.N4(target as FaceHelpFragment, view)
      else -> ArticleFragment.Q4(target as ArticleFragment, view)
    }
  }
}
