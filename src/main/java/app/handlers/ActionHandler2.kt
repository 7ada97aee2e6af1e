/*
 * Maps a numeric kind to one of eleven callbacks, each of which casts the stored target and the
 * single argument to the types that case expects, then either performs a UI or view-model side
 * effect or builds a result. Kinds 0–4, 6, 8 and the fallback branch act on a session view model,
 * fragment, activity or dispatcher and return Unit. Kind 5 turns a place-bet error action into an
 * error result, kind 7 wires a home-screen action stream into its processors, and kind 9 turns a
 * handshake response into an exception. The kind fixed at construction must match the target's
 * class, or the casts throw ClassCastException.
 */
package app.handlers

import android.content.Intent
import android.view.View
import app.adapters.AddressLookupState
import app.jalvedor.actions.PlaceBetErrorAction
import app.jalvedor.entities.JalvedorError
import app.jalvedor.entities.ErrorType
import app.jalvedor.entities.LimitBreachError
import app.jalvedor.functions.ActionFunction
import app.jalvedor.results.ErrorResult
import app.jalvedor.results.GenericErrorResult
import app.jalvedor.results.LimitBreachedResult
import app.jalvedor.results.RequestErrorResult
import app.commands.Command
import app.commands.CommandDispatcher
import app.adapters2.DispatchAdapter
import app.error.LegalRestrictionException
import app.lambdas.MapperLambda
import app.lambdas.ObservableFunction
import app.competitions.ui.SelectorLambda
import com.evdavio.bettingapp.R
import timber.log.Timber
import app.mappers.EventMapper
import app.evtavio.databinding.PlacedBetsBinding
import app.evtavio.model.PlacedBet
import app.navigation.NavigationAction
import app.observables.FlatMapAdapter
import app.parcel.call
import app.predicates.PredicateAdapter
import app.rx.adapters.FunctionWrapper
import app.ui.callbacks2.FilterFunction
import app.ui.callbacks2.MappingFunction
import app.updates.ContentUpdate
import com.evdavio.apiclient.data.models.common.HandshakeBaseModel
import com.evdavio.feature.account.ui.presentation.activities.KYCOccupationSalaryDialogActivity
import com.evdavio.feature.account.ui.presentation.activities.RegistrationAccountCreatedActivity
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.casino.ui.mvi.home.HomeAction
import com.evdavio.feature.casino.ui.mvi.home.HomeProcessor
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.PlacedBetsFragment
import com.evdavio.feature.mytransactions.ui.presentation.activities.MyTransactionsActivity
import com.evdavio.feature.obrevo.ui.views.fragments.SelfExclusionFragment
import com.evdavio.feature.splash.domain.repository.DoHandshakeRepository
import com.evdavio.feature.velderio.ui.views.fragments.inplay.eventlevel.EventLevelFragment
import registration.form.CurrencySettingsFragment
import kotlin.Unit
import kotlin.jvm.functions.Function1

class ActionHandler2(private val `target`: Any?, private val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    // Any kind outside 0–9 falls through to the else branch, so an unexpected kind is treated as a
    // content update rather than rejected.
    when (kind) {
      0 -> {
        val isDataNotEmpty = p1 as Boolean
        val viewModel = `target` as SessionViewModel
        // Only a false value fires the dismiss event; true does nothing.
        if (!isDataNotEmpty) {
          viewModel.dismissEvent.call()
        }
        return Unit
      }
      1 -> {
        val v = p1 as View
        val eventLevelFragment = `target` as EventLevelFragment
        // The clicked view is unused; a navigation action to the "INPLAY" destination is sent with
        // a null first argument.
        eventLevelFragment.viewModel.onAction(NavigationAction(null, "INPLAY"))
        return Unit
      }
      2 -> {
        val v = p1 as Unit
        val ctx = `target` as RegistrationAccountCreatedActivity
        // The Unit argument carries no data; the created-account screen simply opens the KYC
        // occupation and salary dialog activity.
        val intent = Intent(ctx, KYCOccupationSalaryDialogActivity::class.java)
        ctx.startActivity(intent)
        return Unit
      }
      3 -> {
        val addressLookup = p1 as AddressLookupState
        // Only the first country is used, and an empty country list or a null ISO code leaves the
        // fragment with an empty code. updateState runs afterwards so the state is rebuilt from
        // the new code.
        val country = addressLookup.countries.firstOrNull()
        val codeIso = country?.isoCode ?: ""
        val fragment = `target` as CurrencySettingsFragment
        fragment.countryIsoCode = codeIso
        fragment.updateState()
        return Unit
      }
      4 -> {
        val value = p1 as CharSequence
        val fragment = `target` as SelfExclusionFragment
        val viewModel = fragment.presenter
        val valueString = value.toString()
        // Blank input counts as no data: "  " gives false and "3" gives true. validateForm runs
        // after the flag is set, so it sees the new value.
        viewModel.dataLoaded = valueString.isNotBlank()
        viewModel.validateForm()
        return Unit
      }
      5 -> {
        val placeBackgroundState = p1 as PlaceBetErrorAction
        val mapper = `target` as JalvedorPresenter
        val errorMessageMapper = mapper.errorMessageMapper
        // Details and grouped errors both come from the same validation error list; the details
        // travel with every result except the two regulatory ones.
        val errorDetails = errorMessageMapper.mapErrorDetails(placeBackgroundState.placeBetValidationErrors)
        val errors = mapper.errorMessageMapper.mapErrors(placeBackgroundState.placeBetValidationErrors)
        val fatalErrors = errors.fatalErrors

        // Precedence is fatal, then regulatory, then request error: with one fatal and one
        // regulatory error, only the first fatal error is reported.
        return if (fatalErrors.isNotEmpty()) {
          ErrorResult(fatalErrors.first(), errorDetails)
        } else {
          val regulatoryErrors = errors.regulatoryErrors
          if (regulatoryErrors.isNotEmpty()) {
            val regulatoryError = regulatoryErrors.first()
            // Only a LimitBreachError keeps its type and breached limits; any other first
            // regulatory error collapses to the generic result.
            when (regulatoryError) {
              is LimitBreachError -> LimitBreachedResult(regulatoryError.type, regulatoryError.breachedLimits)
              else -> GenericErrorResult
            }
          } else {
            val requestError = placeBackgroundState.requestError
            // With no classified errors and no request error, a synthetic error with id and code
            // -1 and the localized cannot-place message is reported.
            if (requestError == null) {
              ErrorResult(
                JalvedorError(
                  id = -1L,
                  code = -1L,
                  message = errorMessageMapper.context.getString(R.string.quick_bet_cannot_place),
                  type = ErrorType.ERROR
                ),
                errorDetails
              )
            } else {
              RequestErrorResult(requestError, errorDetails)
            }
          }
        }
      }
      6 -> {
        val eventIds = p1 as List<*>
        val fragment = `target` as PlacedBetsFragment
        (fragment.binding as PlacedBetsBinding).recyclerView.itemAnimator = null
        val adapter = fragment.adapter
        Timber.d("Update placed bets : ids : ${eventIds.joinToString(separator = ",", transform = SelectorLambda(5))}")
        // Updates are applied only when the adapter already holds items; with an empty adapter the
        // incoming list is only logged. Each element must be a PlacedBet or the cast throws.
        if (adapter.items.isNotEmpty()) {
          eventIds.forEach {
            adapter.updateItem(it as PlacedBet)
          }
        }
        return Unit
      }
      7 -> {
        // Each branch below subscribes to sharedEvents separately, thirteen times once the result
        // is subscribed, so the source should be multicast. ofType passes only instances of the
        // named HomeAction class to that branch.
        val sharedEvents = p1 as io.reactivex.Observable<Any>
        val viewModel = `target` as HomeProcessor

        val loadFilter = (HomeAction.Load::class.java).let { clazz ->
          sharedEvents.ofType(clazz).compose(viewModel.loadProcessor) as io.reactivex.Observable<Any>
        }

        val refreshFilter = (HomeAction.Refresh::class.java).let { clazz ->
          sharedEvents.ofType(clazz).compose(viewModel.refreshProcessor) as io.reactivex.Observable<Any>
        }

        val hideInidiciationFilter = (HomeAction.HideIndication::class.java).let { clazz ->
          sharedEvents.ofType(clazz).compose(viewModel.hideIndicationProcessor) as io.reactivex.Observable<Any>
        }

        val removeLegendsModalFilter = (HomeAction.RemoveLegendsModal::class.java).let { clazz ->
          sharedEvents.ofType(clazz).compose(viewModel.removeLegendsModalProcessor) as io.reactivex.Observable<Any>
        }

        val webGameSearchFilter = (HomeAction.WebGameSearch::class.java).let { clazz ->
          sharedEvents.ofType(clazz).compose(viewModel.webGameSearchProcessor) as io.reactivex.Observable<Any>
        }

        val showInidiciationFilter = (HomeAction.ShowIndication::class.java).let { clazz ->
          sharedEvents.ofType(clazz).compose(viewModel.showIndicationProcessor) as io.reactivex.Observable<Any>
        }

        val fetchCompletedFilter = (HomeAction.FetchCompleted::class.java).let { clazz ->
          sharedEvents.ofType(clazz).compose(viewModel.fetchCompletedProcessor) as io.reactivex.Observable<Any>
        }

        // Update, ExploreAll and OpenPromotion go through flatMap with function wrappers instead
        // of a composed processor transformer.
        val updateFilter = (HomeAction.Update::class.java).let { clazz ->
          sharedEvents.ofType(clazz).flatMap(ObservableFunction(MappingFunction(viewModel, 12), 6)) as io.reactivex.Observable<Any>
        }

        val clickExploreLinkFilter = (HomeAction.ClickExploreLink::class.java).let { clazz ->
          sharedEvents.ofType(clazz).compose(viewModel.clickExploreLinkProcessor) as io.reactivex.Observable<Any>
        }

        val modalCategoryFilter = (HomeAction.ModalCategory::class.java).let { clazz ->
          sharedEvents.ofType(clazz).compose(viewModel.modalCategoryProcessor) as io.reactivex.Observable<Any>
        }

        val exploreAllFilter = (HomeAction.ExploreAll::class.java).let { clazz ->
          sharedEvents.ofType(clazz).flatMap(FunctionWrapper(ActionFunction(2), 12)) as io.reactivex.Observable<Any>
        }

        val openPromotionFilter = (HomeAction.OpenPromotion::class.java).let { clazz ->
          sharedEvents.ofType(clazz).flatMap(DispatchAdapter(MapperLambda(4), 11)) as io.reactivex.Observable<Any>
        }

        val localEvents = io.reactivex.Observable.mergeArray(
          loadFilter,
          refreshFilter,
          hideInidiciationFilter,
          removeLegendsModalFilter,
          webGameSearchFilter,
          showInidiciationFilter,
          fetchCompletedFilter,
          updateFilter,
          clickExploreLinkFilter,
          modalCategoryFilter,
          exploreAllFilter,
          openPromotionFilter
        )

        // Besides the typed branches, every shared event that passes the predicate is flat-mapped
        // and merged into the output, so an event matched by both a typed branch and the predicate
        // contributes to both.
        return localEvents.mergeWith(
          sharedEvents.filter(PredicateAdapter(FilterFunction(7), 7)).flatMap(FlatMapAdapter(EventMapper(5), 7))
        )
      }
      8 -> {
        val ctx = `target` as MyTransactionsActivity
        val stringId = p1 as Int
        // The long notification is shown from the string resource id in p1, and only then is the
        // activity closed.
        ctx.notification.showLongRes(stringId)
        ctx.finish()
        return Unit
      }
      9 -> {
        val dop = p1 as HandshakeBaseModel
        // Any other status, including a null status, is delegated to the repository to build an
        // API exception; in both cases the exception is returned, not thrown.
        val status = dop.status
        // 451: unavailable for legal reasons
        return if (status != null && status.errorCode == 451) {
          val statusMessage = dop.status?.extractedStatusErrorMessage
          LegalRestrictionException(statusMessage)
        } else {
          (`target` as DoHandshakeRepository).statusAsApiException(dop)
        }
      }
      else -> {
        // The update is wrapped in an update command and handed to the dispatcher target.
        val update = p1 as ContentUpdate
        val command = Command.Update(update)
        (`target` as CommandDispatcher).dispatch(command)
        return Unit
      }
    }
  }
}
