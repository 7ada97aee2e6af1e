/*
 * Routes one argument to one of fifteen branches picked by an integer id, each casting the
 * captured target and the argument to the types that branch needs. Most branches update UI or
 * view-model state directly. Branches 5 and 10 return RxJava Observables that run only on
 * subscription. Branches 1, 9, 11 and 13 return a value computed from the target and the argument.
 */
package app.handlers

import android.view.View

import androidx.fragment.app.DialogFragment

import com.evdavio.core.api.models.BvApiException
import com.evdavio.enhancedoutcomes.data.models.EnhancedOffersResultDto
import com.evdavio.feature.auth.ui.viewmodels.AuthenticationViewModel
import com.evdavio.feature.auth.ui.views.fragments.pin.PinBlockFragment
import com.evdavio.feature.banners.domain.models.BannerItem
import com.evdavio.feature.banners.ui.composable.PictureSliderView
import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.cashier.ui.viewmodel.CashierViewModel2
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeAction
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeResult
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeViewModel
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeViewModel.FallbackResult as CasinoHomeStateFactory
import com.evdavio.feature.sow.ui.AdditionalItems
import com.evdavio.feature.sow.ui.ErrorMessageMapper
import com.evdavio.tortavex.TortaVexCallback

import authbinding.PinBlockBinding
import authstate.PreLoginState
import authstate.PreLoginStatus
import jalvedor.action.JalvedorAction
import jalvedor.action.PlaceBet
import app.mappers.ResultMapper as BetResultMapper
import searchbinding.CasinoSearchBinding
import app.di.services.ResponseTransformer2
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchFragment
import enhancedoffers.EnhancedOffersPresenter
import logging.AppLogger
import offersource.EnhancedOffersSource
import app.profitandloss.Filter
import app.profitandloss.ProfitAndLossState
import app.profitandloss.ProfitAndLossViewModel
import retrofit2.Response
import rxcallbacks.ErrorReturnFunction
import app.actions.PresenterTerminateAction as PresenterAction
import functions.MapFunction as FunctionWrapper

/**
 * Function1 whose behaviour is chosen by [id]; each branch works on [target] and the argument.
 */
class ResultHandler(
    @JvmField val target: Any?,
    @JvmField val id: Int,
) : Function1<Any?, Any?> {

    /**
     * Creates a handler with id 6, the branch that refills the presenter's enhanced outcomes.
     */
    constructor(presenter: EnhancedOffersPresenter, source: EnhancedOffersSource) : this(presenter, 6)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?): Any? {
        return when (id) {
            // Logs the API failure and moves the pre-login state to LOGIN_ERROR with two empty
            // strings.
            0 -> {
                val vm = target as AuthenticationViewModel
                val e = arg1 as BvApiException
                AppLogger.logger.e(e)
                vm.preLoginState.setValue(PreLoginState(PreLoginStatus.LOGIN_ERROR, "", ""))
            }

            1 -> {
                val transformer = target as ResponseTransformer2
                val response = arg1 as Response<Any>
                transformer.delegate.transform(response)
            }

            // Dismisses the dialog first, then invokes the callback.
            2 -> {
                val callback = target as TortaVexCallback
                val dialog = arg1 as DialogFragment
                dialog.dismiss()
                callback.invoke()
                Unit
            }

            // Shows the wrong-tries count using a plural string resource; the count selects the
            // plural form and is also the format argument.
            3 -> {
                val fragment = target as PinBlockFragment
                val wrongTries = arg1 as Int
                (fragment.binding as PinBlockBinding).wrongTriesText.text = fragment.resources.getQuantityString(
                    2131951622,
                    wrongTries,
                    wrongTries
                )
                Unit
            }

            // Marks the dialog as hidden in the fragment before dismissing it.
            4 -> {
                val fragment = target as FullJalvedorFragment
                val dialog = arg1 as DialogFragment
                fragment.setDialogVisible(false)
                dialog.dismiss()
            }

            5 -> {
                // Returns a one-item Observable of the PlaceBet action mapped through a
                // result-mapper adapter.
                val presenter = target as JalvedorPresenter
                val placeBet = arg1 as JalvedorAction
                // A JalvedorAction other than PlaceBet fails this cast. doOnTerminate runs the
                // presenter action on both completion and error.
                val observable = io.reactivex.Observable.just(placeBet as PlaceBet)
                val mapper = BetResultMapper(5)
                observable.map(FunctionWrapper(mapper, 6))
                    .doOnTerminate(PresenterAction(presenter, 0))
            }

            // Replaces the presenter's enhanced outcomes with those of every offer in the result.
            // Offers with null outcomes add nothing, and null offers leave the list empty; two
            // offers with 2 outcomes and null give 2 items.
            6 -> {
                val presenter = target as EnhancedOffersPresenter
                val result = arg1 as EnhancedOffersResultDto
                presenter.enhancedOutcomes.clear()
                val offers = result.offers
                if (offers != null) {
                    presenter.enhancedOutcomes.addAll(
                        offers.flatMap { it.enhancedOutcomes ?: emptyList() }
                    )
                }
                Unit
            }

            // Wraps each URL in the target list in a BannerItem and gives them to the slider.
            7 -> {
                val slider = arg1 as PictureSliderView
                slider.setUrls((target as List<String>).map(::BannerItem))
            }

            // Any error only clears the loading flag; the throwable is not logged.
            8 -> {
                val vm = target as CashierViewModel2
                arg1 as Throwable
                vm.loading.setValue(false)
            }

            9 -> {
                val mapper = arg1 as ErrorMessageMapper
                mapper.errorForInfoFields(target as AdditionalItems.AdditionalItem.AdditionalInfoFields)
            }

            // Returns an Observable for a sync action: it runs the repository sync unless the
            // casino config disables syncing, in which case an empty Completable finishes at once.
            10 -> {
                arg1 as CasinoHomeAction.Sync
                val vm = target as CasinoHomeViewModel
                val syncUseCase = vm.syncUseCase
                val completable: io.reactivex.Completable = if (!syncUseCase.configProvider.getConfig().casino.isSyncDisabled()) {
                    syncUseCase.repository.sync()
                } else {
                    io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE
                }
                // A Completable-backed Observable emits no items, so the cast only changes the
                // stream type; only completion or an error comes through.
                val observable = (if (completable is io.reactivex.internal.fuseable.FuseToObservable<*>) (completable as io.reactivex.internal.fuseable.FuseToObservable<*>).fuseToObservable() else io.reactivex.internal.operators.completable.CompletableToObservable<Any>(completable))
                    .cast(CasinoHomeResult.Sync::class.java)
                // An error is turned into the value from ErrorReturnFunction, so the stream
                // completes instead of failing; subscription and delivery both use the io
                // scheduler.
                observable.onErrorReturn(ErrorReturnFunction(CasinoHomeStateFactory, 8))
                    .subscribeOn(vm.schedulers.io())
                    .observeOn(vm.schedulers.io())
            }

            // Returns the mapper's error text for the captured item's value.
            11 -> {
                val mapper = arg1 as ErrorMessageMapper
                val additionalItem = target as AdditionalItems.AdditionalItem
                mapper.errorForItemValue(additionalItem.value)
            }

            // true shows the recent-searches section; false sets it to GONE, which removes it from
            // the layout.
            12 -> {
                val host = target as CasinoSearchFragment
                val binding = host.binding as CasinoSearchBinding
                val isError = arg1 as Boolean
                binding.recentSearches.recent.visibility = if (isError) View.VISIBLE else View.GONE
                Unit
            }

            // Returns the category at position, or the selected category when categories is null
            // or the position is out of range; with 3 categories, position 5 gives
            // selectedCategory.value.
            13 -> {
                val state = target as ProfitAndLossState
                val position = arg1 as Int
                state.categories.value?.getOrNull(position) ?: state.selectedCategory.value
            }

            else -> {
                // Sets the net-deposit filter; a null filter is passed through as it is.
                val vm = target as ProfitAndLossViewModel
                val filter = arg1 as Filter?
                vm.netDepositState.filter.setValue(filter)
            }
        }
    }
}
