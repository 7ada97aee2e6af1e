/*
 * Packs many unrelated callbacks into one function object: invoke picks a branch by kind, casts
 * target and input to the types that branch expects, and runs its work. The work ranges from UI
 * updates and view-model state writes to building reactive streams. Kinds 0 to 14 each have their
 * own branch, and every other kind falls to a final keyframe branch that expects a list target.
 * Nothing checks the pairing of kind and target when the object is built, so a mismatched target
 * or input fails at the branch's first cast. Branches return Unit, a list, a Boolean, a Throwable
 * or a newly built object or stream.
 */
package app.ui.selector

import action.BetslipAction
import androidx.compose.animation.core.U_2
import pelladex.PellaDexRepository
import checks.Preconditions
import com.evdavio.apiclient.data.models.account.SiteSettingsResponseModel
import com.evdavio.apiclient.data.models.pelladex.PellaDexOutcomeResponseModel
import com.evdavio.apiclient.data.models.widget.SyreVikOutcome
import com.evdavio.components.horizontalScrollable.HorizontalScroller
import com.evdavio.feature.account.ui.presentation.activities.AccountVerificationActivity
import com.evdavio.feature.account.ui.presentation.views.AccountVerificationView
import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import com.evdavio.feature.jalvedor.ui.fragments.mini.MiniJalvedorFragment
import com.evdavio.feature.casino.domain.models.GetCategoriesUseCaseInput
import com.evdavio.feature.casino.ui.helpers.CasinoUrlHelper
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeViewModel
import com.evdavio.feature.casino.ui.mvi.home.HomeEvents
import com.evdavio.feature.casino.ui.mvi.home.HomeResult
import com.evdavio.feature.obrevo.ui.viewmodels.StakeAndObbeVikViewModel
import errors.ApiErrorMapper
import games.ComponentWithGames
import app.handlers.ListenerAdapter
import launch.GameLaunchHandler
import launcher.FunctionAdapter
import app.ixrerex.launcher.UploadResult
import app.casino.lobby.GetComponentsUseCase
import app.init.MultiMapper
import operators.DelayedSingle
import paging.PageTracker
import paging.RefreshTrigger
import profitandloss.ProfitAndLossStates
import reactive.ObservableStream
import reactive.SingleStream
import registration.RegistrationViewModel
import results.ResultsFragment
import resultsbinding.ResultsFragmentBinding
import retrofit2.Response
import schedulers.SchedulerRegistry
import androidx.compose.runtime.MutableState
import java.util.concurrent.TimeUnit

/**
 * One function object whose behaviour is selected by [kind] and applied to [target].
 */
class LambdaDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any?
{ override fun invoke(input: Any?): Any? {
    // The casts to List<ComponentWithGames>, MutableState<Any?> and ObservableStream<Any> can only
    // be checked against the raw type at runtime, hence the suppression.
    @Suppress("UNCHECKED_CAST")
    return when (kind)
    { 0 -> {
            (target as HorizontalScroller).binding.recyclerView.r0(input as Int)
            Unit
        }
        1 -> {
            // Progress is shown only while the status is UploadStart, and any other UploadResult
            // hides it; a null presenter view skips the call entirely.
            val status = input as UploadResult
            val presenter = (target as AccountVerificationActivity).getPresenter()
            (presenter.view as AccountVerificationView?)?.showProgress(status is UploadResult.UploadStart)
            Unit
        }
        2 -> {
            val componentWithGamesList = input as List<ComponentWithGames>
            for (component in componentWithGamesList) {
                // The filtered games are not used; the input list is returned as it is
                component.games.filter { it.details.lobbyCategoryId == (target as GetComponentsUseCase).lobbyRepository.getLobby().config.getCategoryId() }
            }
            componentWithGamesList
        }
        3 -> {
            // The view model gets BetslipAction(false) first; opening payout limits is skipped
            // when the hosting activity does not implement FullJalvedorFragment.Listener.
            val fragment = target as MiniJalvedorFragment
            fragment.getJalvedorViewModel().dispatch(BetslipAction(false))
            val activity = fragment.requireActivity()
            (activity as? FullJalvedorFragment.Listener)?.openPayoutLimits()
            Unit
        }
        4 -> {
            (target as RegistrationViewModel).setErrorVisible(true)
            Unit
        }
        5 -> {
            val helper = target as CasinoUrlHelper
            // The new handler is returned to the caller; this branch does nothing else with it.
            GameLaunchHandler(helper.activity, helper.gameUrl)
        }
        6 -> {
            val state = input as ProfitAndLossStates.ProfitAndLossState
            val viewModel = target as StakeAndObbeVikViewModel
            // Every view-model field is written before either onNext call, so a subscriber reading
            // those fields from an emission sees the new values.
            viewModel.netDeposit.value = state.netDepositState.netDeposit
            val netDepositState = state.netDepositState
            viewModel.netDepositLabel.value = netDepositState.netDepositLabel
            viewModel.period.value = netDepositState.period
            viewModel.deposits.value = netDepositState.deposits
            viewModel.withdrawals.value = netDepositState.withdrawals
            viewModel.startDate.value = netDepositState.startDate
            viewModel.endDate.value = netDepositState.endDate
            // profitAndLossUpdates receives the whole state, while netDepositUpdates receives only
            // its netDepositState part.
            viewModel.profitAndLossUpdates.onNext(state)
            viewModel.netDepositUpdates.onNext(netDepositState)
            Unit
        }
        7 -> {
            val response = input as Response<*>
            // A null body, a null data field or data.new being false all fall through to an
            // undelayed SingleStream of the same response.
            val model = response.body() as PellaDexOutcomeResponseModel?
            if (model != null) {
                val data = model.data
                if (data != null && data.new) {
                    // New outcomes are emitted after the configured delay
                    val source = SingleStream.of(response)
                    // The delay is read in milliseconds; for example, an outcomeDelayMillis of 500
                    // defers emission by 500 ms on the default scheduler.
                    val delay = (target as PellaDexRepository.ServiceHolder).outcomeDelayMillis
                    val unit = TimeUnit.MILLISECONDS
                    val scheduler = SchedulerRegistry.defaultScheduler
                    Preconditions.requireNonNull(unit, "unit is null")
                    Preconditions.requireNonNull(scheduler, "scheduler is null")
                    // This return leaves invoke directly with the delayed stream instead of going
                    // through the when's value.
                    return DelayedSingle(source, delay, unit, scheduler)
                }
            }
            SingleStream.of(response)
        }
        // Two outcomes count as equal by syreVikId alone; no other field is compared.
        8 -> (input as SyreVikOutcome).syreVikId == (target as SyreVikOutcome).syreVikId
        9 -> {
            (target as MutableState<Any?>).value = input as Boolean
            Unit
        }
        10 -> {
            val event = input as HomeEvents
            val viewModel = target as CasinoHomeViewModel
            val getCategories = viewModel.getCategories
            val lobbyParams = viewModel.lobbyParams
            // Only LoadCategories events are accepted, and any other HomeEvents subtype fails this
            // cast; refresh goes into the use case input with the lobby id and name.
            val refresh = (event as HomeEvents.LoadCategories).refresh
            val categories = getCategories.invoke(GetCategoriesUseCaseInput(lobbyParams.lobbyId, lobbyParams.lobbyName, refresh)) as ObservableStream<Any>
            val mapper = MultiMapper(4)
            // Each mapped element is cast to HomeResult.Categories before error handling is
            // attached.
            val results = categories.map(FunctionAdapter(mapper, 10)).cast(HomeResult.Categories::class.java)
            val errorResult = CasinoHomeViewModel.CategoriesErrorResult
            // onErrorReturn is given a ListenerAdapter built from CategoriesErrorResult and 11, so
            // an upstream error is mapped to a value by that adapter.
            val withFallback = results.onErrorReturn(ListenerAdapter(errorResult, 11))
            val schedulers = viewModel.schedulers
            // Work is subscribed on the io scheduler and observed on ui, and Loading is prepended
            // so subscribers receive it before any category result.
            withFallback.subscribeOn(schedulers.io()).observeOn(schedulers.ui())
                .startWith(HomeResult.Categories.Loading)
        }
        11 -> {
            val model = input as SiteSettingsResponseModel
            val status = model.status
            // 451: unavailable for legal reasons
            val error: Throwable = if (status != null && status.errorCode == 451) {
                ApiErrorMapper.GeoBlockedException(model.status?.extractedStatusErrorMessage)
            } else {
                (target as ApiErrorMapper).statusAsApiException(model)
            }
            error
        }
        12 -> {
            val visible = input as Boolean
            val fragment = target as ResultsFragment
            // When visible is true, the adapter items, the container's selection and its child
            // views are cleared before the error layout shows; false only hides the error layout
            // and keeps the content.
            if (visible) {
                val resultsAdapter = fragment.resultsAdapter
                resultsAdapter.items.clear()
                resultsAdapter.notifyDataSetChanged()
                (fragment.binding as ResultsFragmentBinding).resultsContainer.selection.clear()
                (fragment.binding as ResultsFragmentBinding).resultsContainer.removeAllViews()
            }
            val layoutErrorView = (fragment.binding as ResultsFragmentBinding).errorState.layoutErrorView
            // 0 and 8 are the values of View.VISIBLE and View.GONE.
            layoutErrorView.visibility = if (visible) 0 else 8
            Unit
        }
        // -1 is emitted ahead of any real page change, so subscribers always start with a value.
        13 -> (target as PageTracker).pageChanges.startWith(-1)
        // The updates stream is returned unchanged.
        14 -> (target as RefreshTrigger).updates
        else -> {
            // One keyframe every 2400 ms per list entry
            val config = input as U_2.b_2
            val list = target as List<*>
            // For three entries, a becomes 7200 and a is called with (0, 0f), (2400, 1f) and
            // (4800, 2f); an empty list sets a to 0 and makes no calls.
            config.a = list.size * 2400
            for (index in list.indices) {
                config.a(index * 2400, index.toFloat())
            }
            Unit
        }
        }
    }
}
