/*
 * Bundles several unrelated mapping functions behind one function type, with the variant fixing
 * which input type the argument is cast to and what is derived from it.
 */
package app.portal

import adapters.FunctionAdapter
import app.velderio.di2.ModuleLambda
import jalvedor.action.JalvedorAction
import jalvedor.action.ToggleState
import com.evdavio.apiclient.data.models.account.SowPostResultModel
import com.evdavio.core.accountmanager.AccountSession
import com.evdavio.feature.search.domain.models.SearchResultWrapperModel
import locator.ServiceLocator
import io.reactivex.Observable
import obrevo.di.ProblemCheckListComponent
import sowpost.SowPostTexts

/**
 * Shared mapping functions, selected by [variant].
 */
public final class ScreenMapper public constructor(
  public val variant: Int,
) : Function1<Any?, Any?> {
  public override fun invoke(p1: Any?): Any? {
    when(this.variant) {
      // Ignores the argument and gets the view model from the component registered in the service
      // locator.
      0 -> return (ServiceLocator.get(ServiceLocator.instance, ProblemCheckListComponent::class.java) as ProblemCheckListComponent).portalViewModel()
      1 -> {
        val action = p1 as JalvedorAction
        // The cast throws unless the action is a ToggleState, so other JalvedorAction types fail
        // here.
        return Observable.just(action as ToggleState).map(FunctionAdapter<Any?>(ModuleLambda(1), 2))
      }
      2 -> {
        val result = p1 as SearchResultWrapperModel
        return result.result
      }
      3 -> {
        val rawData = p1 as SowPostResultModel
        // A missing translation key yields an empty string rather than null; a non-String value
        // under a key throws on the cast.
        return SowPostTexts(rawData.translations["title"] as String? ?: "", rawData.translations["description"] as String? ?: "", rawData.translations["button"] as String? ?: "")
      }
      else -> {
        // Any variant from 4 upward lands here.
        val data = p1 as AccountSession
        return data.source.current()
      }
    }
  }
}
